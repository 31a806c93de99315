package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

// Stand-in for Minecraft's Player: 0.6 wide, 1.8 high, 20 health.
public class Player extends LivingEntity {
    public Player(Level level, int id) {
        super(level, id, 0.6F, 1.8F, 20, 20, 0);
    }
}
