package net.minecraft.server.v1_12_R1;

// Stand-in for Minecraft's TileEntity: what a block holds beyond its kind (a chest's items, name, ...), kept as
// NBT under the id of the kind.
public class TileEntity {
    private final World world;
    private final BlockPosition position;
    private final String id;
    private NBTTagCompound data = new NBTTagCompound();

    TileEntity(World world, BlockPosition position, String id) {
        this.world = world;
        this.position = position;
        this.id = id;
    }

    public World getWorld() {
        return world;
    }

    public BlockPosition getPosition() {
        return position;
    }

    public Block getBlock() {
        return world.getType(position).getBlock();
    }

    // Its data, id and position into the tag.
    public NBTTagCompound save(NBTTagCompound nbttagcompound) {
        data.c().forEach(key -> nbttagcompound.set(key, data.get(key).clone()));
        nbttagcompound.setString("id", id);
        nbttagcompound.setInt("x", position.getX());
        nbttagcompound.setInt("y", position.getY());
        nbttagcompound.setInt("z", position.getZ());
        return nbttagcompound;
    }

    // Takes the tag's data but for the id and position.
    public void load(NBTTagCompound nbttagcompound) {
        // Minecraft moves it to the tag's x, y and z; here the position stays.
        data = nbttagcompound.clone();
        for (String key : new String[]{"id", "x", "y", "z"}) {
            data.remove(key);
        }
    }

    // Marks it changed, to be saved with the world.
    public void update() {
        world.getChangedTileEntities().add(position);
    }
}
