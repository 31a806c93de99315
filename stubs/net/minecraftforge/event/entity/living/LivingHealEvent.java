package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

// Stand-in for Forge's LivingHealEvent.
public class LivingHealEvent extends LivingEvent {
    /**
     * Forge's amount is settable.
     */
    public LivingHealEvent(LivingEntity entity, float amount) {
        super(entity, amount);
    }
}
