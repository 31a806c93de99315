package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

// Stand-in for Minecraft's LivingEntity.
public class LivingEntity {
    private final Level level;
    private final int id;
    private final float width;
    private final float height;
    private final float maxHealth;
    private final int armor;
    private float health;

    public LivingEntity(Level level, int id, float width, float height, float health, float maxHealth, int armor) {
        this.level = level;
        this.id = id;
        this.width = width;
        this.height = height;
        this.health = health;
        this.maxHealth = maxHealth;
        this.armor = armor;
    }

    /**
     * This stores the value as given, unlike Minecraft, which clamps health between zero and the
     * maximum.
     */
    public void setHealth(float health) {
        this.health = health;
    }

    public Level m_9236_() {
        return level;
    }

    public int m_19879_() {
        return id;
    }

    public float m_20205_() {
        return width;
    }

    public float m_20206_() {
        return height;
    }

    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return maxHealth;
    }

    public int m_21230_() {
        return armor;
    }
}
