package net.minecraft.server.v1_12_R1;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

// Stand-in for Minecraft's NBTTagByteArray: bytes (type 7), written after their count.
public class NBTTagByteArray extends NBTBase {
    byte[] data;

    public NBTTagByteArray(byte[] data) {
        this.data = data;
    }

    @Override
    public byte getTypeId() {
        return 7;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeInt(data.length);
        for (byte value : data) {
            output.writeByte(value);
        }
    }

    @Override
    void load(DataInput input) throws IOException {
        data = new byte[input.readInt()];
        for (int i = 0; i < data.length; i++) {
            data[i] = input.readByte();
        }
    }

    @Override
    public NBTTagByteArray clone() {
        return new NBTTagByteArray(data.clone());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagByteArray && Arrays.equals(((NBTTagByteArray) o).data, data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return Arrays.toString(data);
    }
}
