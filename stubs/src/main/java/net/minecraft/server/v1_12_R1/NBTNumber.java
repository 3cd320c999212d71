package net.minecraft.server.v1_12_R1;

// Stand-in for Minecraft's NBTNumber: a number tag (types 1 to 6), which a compound reads as any number type.
public abstract class NBTNumber extends NBTBase {

    abstract Number value();

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((NBTNumber) o).value().equals(value());
    }

    @Override
    public int hashCode() {
        return value().hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value());
    }
}
