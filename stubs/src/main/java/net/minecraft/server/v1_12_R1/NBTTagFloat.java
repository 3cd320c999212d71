package net.minecraft.server.v1_12_R1;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

// Stand-in for Minecraft's NBTTagFloat: a float (type 5).
public class NBTTagFloat extends NBTNumber {
    float data;

    public NBTTagFloat(float data) {
        this.data = data;
    }

    @Override
    public byte getTypeId() {
        return 5;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeFloat(data);
    }

    @Override
    void load(DataInput input) throws IOException {
        data = input.readFloat();
    }

    @Override
    public NBTTagFloat clone() {
        return new NBTTagFloat(data);
    }

    @Override
    Number value() {
        return data;
    }
}
