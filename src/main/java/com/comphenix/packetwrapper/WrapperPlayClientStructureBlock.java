/*
 * Wraps the client structure-block packet with no field accessors; one constructor builds a fresh
 * packet with default field values, the other wraps an existing one.
 */
package com.comphenix.packetwrapper;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

public class WrapperPlayClientStructureBlock extends AbstractPacket {
	public static final PacketType TYPE =
			PacketType.Play.Client.STRUCT;

	public WrapperPlayClientStructureBlock() {
		super(new PacketContainer(TYPE), TYPE);
		handle.getModifier().writeDefaults();
	}

	public WrapperPlayClientStructureBlock(PacketContainer packet) {
		super(packet, TYPE);
	}

}
