package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

// Stand-in for Forge's LivingDamageEvent.
public class LivingDamageEvent extends LivingEvent {
    /**
     * There is no damage source, unlike Forge's.
     */
    public LivingDamageEvent(LivingEntity entity, float amount) {
        super(entity, amount);
    }
}
