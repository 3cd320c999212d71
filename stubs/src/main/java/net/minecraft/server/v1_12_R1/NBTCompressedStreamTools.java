package net.minecraft.server.v1_12_R1;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

// Stand-in for Minecraft's NBTCompressedStreamTools: a compound as a gzipped root tag with an empty name.
public class NBTCompressedStreamTools {

    public static NBTTagCompound a(InputStream inputstream) throws IOException {
        try (DataInputStream input = new DataInputStream(new BufferedInputStream(new GZIPInputStream(inputstream)))) {
            // The root type byte is dropped unchecked; Minecraft throws an IOException unless the
            // root is a compound.
            input.readByte();
            input.readUTF();
            NBTTagCompound tag = new NBTTagCompound();
            tag.load(input);
            return tag;
        }
    }

    public static void a(NBTTagCompound nbttagcompound, OutputStream outputstream) throws IOException {
        try (DataOutputStream output =
                     new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(outputstream)))) {
            output.writeByte(nbttagcompound.getTypeId());
            output.writeUTF("");
            nbttagcompound.write(output);
        }
    }
}
