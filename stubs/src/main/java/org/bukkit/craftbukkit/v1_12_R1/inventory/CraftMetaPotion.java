/*
 * The base potion and custom effects are never written by toTag, so they are lost through
 * CraftItemStack.asNMSCopy, whereas CraftBukkit writes them into the item's tag.
 */
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionType;

// Stand-in for CraftBukkit's CraftMetaPotion: a base potion and custom effects.
public class CraftMetaPotion extends CraftMetaItem implements PotionMeta {
    private PotionData type = new PotionData(PotionType.WATER, false, false);
    private List<PotionEffect> customEffects = new ArrayList<>();

    CraftMetaPotion(CraftMetaItem meta) {
        super(meta);
        if (meta instanceof CraftMetaPotion) {
            this.type = ((CraftMetaPotion) meta).type;
            this.customEffects = new ArrayList<>(((CraftMetaPotion) meta).customEffects);
        }
    }

    @Override
    public void setBasePotionData(PotionData data) {
        this.type = Objects.requireNonNull(data, "PotionData cannot be null");
    }

    @Override
    public PotionData getBasePotionData() {
        return type;
    }

    // With overwrite, an effect of the same type is replaced; without, it stays and false is returned.
    @Override
    public boolean addCustomEffect(PotionEffect effect, boolean overwrite) {
        for (int i = 0; i < customEffects.size(); i++) {
            if (customEffects.get(i).getType() == effect.getType()) {
                if (!overwrite) {
                    return false;
                }
                customEffects.set(i, effect);
                return true;
            }
        }
        customEffects.add(effect);
        return true;
    }

    @Override
    public List<PotionEffect> getCustomEffects() {
        return new ArrayList<>(customEffects);
    }

    @Override
    public CraftMetaPotion clone() {
        return new CraftMetaPotion(this);
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && type.equals(((CraftMetaPotion) o).type)
                && customEffects.equals(((CraftMetaPotion) o).customEffects);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), type, customEffects);
    }
}
