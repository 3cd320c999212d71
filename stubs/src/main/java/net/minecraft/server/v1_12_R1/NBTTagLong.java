package net.minecraft.server.v1_12_R1;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

// Stand-in for Minecraft's NBTTagLong: a long (type 4).
public class NBTTagLong extends NBTNumber {
    long data;

    public NBTTagLong(long data) {
        this.data = data;
    }

    @Override
    public byte getTypeId() {
        return 4;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeLong(data);
    }

    @Override
    void load(DataInput input) throws IOException {
        data = input.readLong();
    }

    @Override
    public NBTTagLong clone() {
        return new NBTTagLong(data);
    }

    @Override
    Number value() {
        return data;
    }
}
