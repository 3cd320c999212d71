package org.bukkit;

// Stand-in for Bukkit's Color: an RGB colour.
public final class Color implements java.io.Serializable {
    private final byte red;
    private final byte green;
    private final byte blue;

    private Color(int red, int green, int blue) {
        if ((red | green | blue) >>> 8 != 0) {
            throw new IllegalArgumentException("Colour part out of 0..255: " + red + ", " + green + ", " + blue);
        }
        this.red = (byte) red;
        this.green = (byte) green;
        this.blue = (byte) blue;
    }

    public static Color fromRGB(int red, int green, int blue) {
        return new Color(red, green, blue);
    }

    public int getRed() {
        return red & 0xFF;
    }

    public int getGreen() {
        return green & 0xFF;
    }

    public int getBlue() {
        return blue & 0xFF;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color && ((Color) o).red == red && ((Color) o).green == green && ((Color) o).blue == blue;
    }

    @Override
    public int hashCode() {
        // Plain 0xRRGGBB here, where Bukkit's Color also XORs in the class's hash.
        return (getRed() << 16) | (getGreen() << 8) | getBlue();
    }
}
