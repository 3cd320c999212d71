package net.minecraft.server.v1_12_R1;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

// Stand-in for Minecraft's NBTTagString: a string (type 8).
public class NBTTagString extends NBTBase {
    String data;

    /**
     * Takes null here, where Minecraft's tag throws.
     */
    public NBTTagString(String data) {
        this.data = data;
    }

    @Override
    public byte getTypeId() {
        return 8;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeUTF(data);
    }

    @Override
    void load(DataInput input) throws IOException {
        data = input.readUTF();
    }

    @Override
    public NBTTagString clone() {
        return new NBTTagString(data);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagString && ((NBTTagString) o).data.equals(data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    @Override
    public String toString() {
        // Inner quotes and backslashes are not escaped here, as Minecraft's tag escapes them.
        return '"' + data + '"';
    }
}
