package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

// Stand-in for Forge's living events: entity and amount.
public class LivingEvent {
    private final LivingEntity entity;
    /**
     * Forge's LivingEvent holds only the entity, but here every living event carries an amount.
     */
    private final float amount;

    public LivingEvent(LivingEntity entity, float amount) {
        this.entity = entity;
        this.amount = amount;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public float getAmount() {
        return amount;
    }
}
