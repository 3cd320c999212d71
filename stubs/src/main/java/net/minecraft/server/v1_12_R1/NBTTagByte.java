package net.minecraft.server.v1_12_R1;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

// Stand-in for Minecraft's NBTTagByte: a byte (type 1).
public class NBTTagByte extends NBTNumber {
    byte data;

    public NBTTagByte(byte data) {
        this.data = data;
    }

    @Override
    public byte getTypeId() {
        return 1;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeByte(data);
    }

    @Override
    void load(DataInput input) throws IOException {
        data = input.readByte();
    }

    @Override
    public NBTTagByte clone() {
        return new NBTTagByte(data);
    }

    @Override
    Number value() {
        return data;
    }
}
