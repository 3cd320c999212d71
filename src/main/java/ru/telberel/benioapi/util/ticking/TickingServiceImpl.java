/*
 * Drives every registered Ticking from one Bukkit task that runs every server tick. Each object's
 * countdown drops by one per tick, and doTick runs once it reaches one. A true result removes the
 * object; false restarts the countdown from a fresh getPeriod.
 */
package ru.telberel.benioapi.util.ticking;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class TickingServiceImpl implements TickingService {

    // ticks left until the next doTick
    private final Map<Ticking, Integer> ticksLeftMap = new LinkedHashMap<>();

    public TickingServiceImpl(Plugin plugin) {
        plugin.getServer().getScheduler().runTaskTimer(plugin, this::tick, 1L, 1L);
    }

    @Override
    public void register(Ticking ticking) {
        // putIfAbsent keeps a running countdown, so registering the same object twice does not
        // reset it.
        ticksLeftMap.putIfAbsent(ticking, ticking.getPeriod());
    }

    @Override
    public void unregister(Ticking ticking) {
        ticksLeftMap.remove(ticking);
    }

    private void tick() {
        // The loop walks a copy of the keys, so doTick may register or unregister objects
        // mid-loop; the null check skips any removed earlier in the same pass.
        for (Ticking ticking : new ArrayList<>(ticksLeftMap.keySet())) {
            Integer ticksLeft = ticksLeftMap.get(ticking);
            if (ticksLeft == null) {
                continue;
            }
            // Example: period 3 is stored as 3, then becomes 2 and 1, and doTick runs on the third
            // tick; a period of 1 or less runs every tick.
            if (ticksLeft > 1) {
                ticksLeftMap.put(ticking, ticksLeft - 1);
            } else if (ticking.doTick()) {
                ticksLeftMap.remove(ticking);
            } else {
                ticksLeftMap.replace(ticking, ticking.getPeriod());
            }
        }
    }

}
