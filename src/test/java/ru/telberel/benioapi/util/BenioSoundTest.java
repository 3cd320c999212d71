/*
 * Checks that a BenioSound plays for one player, at a place, and near a place within a radius, and
 * that a bad pitch is refused when the sound is built. The player's recorded sounds are compared
 * as text: name, category, volume, pitch, x, y, z.
 */
package ru.telberel.benioapi.util;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.SoundCategory;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.telberel.benioapi.StandInServer;
import ru.telberel.benioapi.util.misc.BenioSound;

class BenioSoundTest {

    @Test
    void playsForPlayerAtPlaceAndWithinRadius(@TempDir Path dir) {
        StandInServer stand = new StandInServer(dir);
        CraftPlayer player = stand.server.addPlayer("Steve");
        Location at = player.getLocation();
        BenioSound sound = new BenioSound("block.note.harp", 0.5F, 1.5F, SoundCategory.PLAYERS);
        // The player's own place reads as x 0.5, z 0.5 with the player's Y, so playIn three blocks
        // east gives x 3.5.
        String heard = "block.note.harp PLAYERS 0.5 1.5 0.5 " + at.getY() + " 0.5";

        sound.playFor(player);
        sound.playIn(at.clone().add(3, 0, 0));
        assertEquals(List.of(heard, "block.note.harp PLAYERS 0.5 1.5 3.5 " + at.getY() + " 0.5"), player.getPlayedSounds());

        player.getPlayedSounds().clear();
        // The place is 10 blocks east, so radius 9 reaches no one and radius 11 reaches the
        // player, who hears it at their own coordinates.
        sound.playNear(at.clone().add(10, 0, 0), 9);
        assertEquals(List.of(), player.getPlayedSounds());
        sound.playNear(at.clone().add(10, 0, 0), 11);
        assertEquals(List.of(heard), player.getPlayedSounds());
    }

    @Test
    void zeroKeepsDefaultsAndPitchOutsideRangeIsRefused(@TempDir Path dir) {
        CraftPlayer player = new StandInServer(dir).server.addPlayer("Steve");
        // Volume and pitch of 0 fall back to 2.0 and 1.0.
        new BenioSound("entity.cat.ambient", 0F, 0F, SoundCategory.NEUTRAL).playFor(player);
        assertTrue(player.getPlayedSounds().get(0).startsWith("entity.cat.ambient NEUTRAL 2.0 1.0 "));

        // Pitch 0.4 and 2.1 throw, while 2.0 passes.
        assertThrows(IllegalArgumentException.class, () -> new BenioSound("x", 1F, 0.4F, SoundCategory.MASTER));
        assertThrows(IllegalArgumentException.class, () -> new BenioSound("x", 1F, 2.1F, SoundCategory.MASTER));
        new BenioSound("x", 1F, 2.0F, SoundCategory.MASTER);
    }
}
