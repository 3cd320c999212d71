package net.minecraft.server.v1_12_R1;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

// Stand-in for Minecraft's NBTTagInt: an int (type 3).
public class NBTTagInt extends NBTNumber {
    int data;

    public NBTTagInt(int data) {
        this.data = data;
    }

    @Override
    public byte getTypeId() {
        return 3;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeInt(data);
    }

    @Override
    void load(DataInput input) throws IOException {
        data = input.readInt();
    }

    @Override
    public NBTTagInt clone() {
        return new NBTTagInt(data);
    }

    @Override
    Number value() {
        return data;
    }
}
