package com.comphenix.packetwrapper;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

import org.bukkit.inventory.ItemStack;

public class WrapperPlayClientBookEdit extends AbstractPacket {
	public static final PacketType TYPE =
			PacketType.Play.Client.B_EDIT;

	public WrapperPlayClientBookEdit() {
		super(new PacketContainer(TYPE), TYPE);
		// Fills every field with a default value so a newly built packet has no null fields before
		// the setters run.
		handle.getModifier().writeDefaults();
	}

	public WrapperPlayClientBookEdit(PacketContainer packet) {
		super(packet, TYPE);
	}
	/**
	 * Retrieve NewBook.
	 * <p>
	 * Notes: The new book, without signing.
	 *
	 * @return The current NewBook
	 */

	public ItemStack getNewBook() {
		// Index 0 is the first ItemStack-typed field of the packet.
		return handle.getItemModifier().read(0);
	}
	/**
	 * Set NewBook.
	 *
	 * @param value - new value.
	 */

	public void setNewBook(ItemStack value) {
		handle.getItemModifier().write(0, value);
	}
	/**
	 * Retrieve IsSigning.
	 * <p>
	 * Notes: If true, the new book is being signed.
	 *
	 * @return The current IsSigning
	 */

	public boolean getIsSigning() {
		// Index 0 is the first boolean field of the packet, which is the signing flag.
		return handle.getBooleans().read(0);
	}
	/**
	 * Set IsSigning.
	 *
	 * @param value - new value.
	 */

	public void setIsSigning(boolean value) {
		handle.getBooleans().write(0, value);
	}
}
