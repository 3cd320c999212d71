package net.minecraft.server.v1_12_R1;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

// Stand-in for Minecraft's NBTTagDouble: a double (type 6).
public class NBTTagDouble extends NBTNumber {
    double data;

    public NBTTagDouble(double data) {
        this.data = data;
    }

    @Override
    public byte getTypeId() {
        return 6;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeDouble(data);
    }

    @Override
    void load(DataInput input) throws IOException {
        data = input.readDouble();
    }

    @Override
    public NBTTagDouble clone() {
        return new NBTTagDouble(data);
    }

    @Override
    Number value() {
        return data;
    }
}
