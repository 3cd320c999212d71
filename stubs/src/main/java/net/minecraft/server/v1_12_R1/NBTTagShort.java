package net.minecraft.server.v1_12_R1;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

// Stand-in for Minecraft's NBTTagShort: a short (type 2).
public class NBTTagShort extends NBTNumber {
    short data;

    public NBTTagShort(short data) {
        this.data = data;
    }

    @Override
    public byte getTypeId() {
        return 2;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeShort(data);
    }

    @Override
    void load(DataInput input) throws IOException {
        data = input.readShort();
    }

    @Override
    public NBTTagShort clone() {
        return new NBTTagShort(data);
    }

    @Override
    Number value() {
        return data;
    }
}
