package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

// Stand-in for Forge's LivingAttackEvent.
public class LivingAttackEvent extends LivingEvent {
    /**
     * There is no damage source, unlike Forge's.
     */
    public LivingAttackEvent(LivingEntity entity, float amount) {
        super(entity, amount);
    }
}
