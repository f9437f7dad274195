/*
 * Handles player deaths: when the plugin's on-death check passes and the player lacks
 * "corpses.block", it spawns a corpse, refills the player's health to maximum and teleports them
 * to their bed spawn or the world spawn.
 */
package me.jalrilix.corpses.listeners;

import me.jalrilix.corpses.Corpses;

import org.bukkit.Location;
import org.bukkit.entity.Damageable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeath implements Listener{

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e) {

        if(!Corpses.getPlugin().checkOnDeath()) return;

        // Players holding this permission get the normal death with no corpse.
        if(e.getEntity().hasPermission("corpses.block")) return;

        Corpses.spawnCorpse(e.getEntity());
        // Health is refilled after the corpse is spawned.
        e.getEntity().setHealth(((Damageable) e.getEntity()).getMaxHealth());
        // players without a bed go to the world spawn
        Location respawn = e.getEntity().getBedSpawnLocation();
        if(respawn == null) respawn = e.getEntity().getWorld().getSpawnLocation();
        e.getEntity().teleport(respawn);
    }
}
