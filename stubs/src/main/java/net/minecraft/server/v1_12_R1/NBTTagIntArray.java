package net.minecraft.server.v1_12_R1;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

// Stand-in for Minecraft's NBTTagIntArray: ints (type 11), written after their count.
public class NBTTagIntArray extends NBTBase {
    int[] data;

    public NBTTagIntArray(int[] data) {
        this.data = data;
    }

    @Override
    public byte getTypeId() {
        return 11;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeInt(data.length);
        for (int value : data) {
            output.writeInt(value);
        }
    }

    @Override
    void load(DataInput input) throws IOException {
        data = new int[input.readInt()];
        for (int i = 0; i < data.length; i++) {
            data[i] = input.readInt();
        }
    }

    @Override
    public NBTTagIntArray clone() {
        return new NBTTagIntArray(data.clone());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagIntArray && Arrays.equals(((NBTTagIntArray) o).data, data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        // Gives "[1, 2]" here, where Minecraft's tag writes "[I;1,2]".
        return Arrays.toString(data);
    }
}
