/*
 * Draws a health and armor label over each living entity rendered on the client, except the local
 * player, plus a one-second damage or heal number beside it. Amounts come from three event
 * handlers, each gated by a check on the entity, and from detectHealthChange, which compares each
 * render's health with the value stored at the previous render. Every source writes a timestamped
 * entry into maps keyed by entity id, and a newer entry replaces an older one. renderDamageAndHeal
 * draws entries younger than DISPLAY_DURATION and deletes expired ones, and renderText centres
 * each string.
 */
package display_tool;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(modid = "display_tool", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class EntityHealthRenderer {
    // 使用ConcurrentHashMap确保线程安全
    private static final Map<Integer, DamageInfo> damageMap = new ConcurrentHashMap<>();
    /**
     * Holds one entry per id, so a second heal replaces the first rather than adding to it: heals
     * of 2.0 then 3.0 within a second show "+3.0".
     */
    private static final Map<Integer, HealInfo> healMap = new ConcurrentHashMap<>();
    /**
     * Holds the health seen at the last render of each id. Nothing here removes entries, so the
     * map grows with every distinct id rendered.
     */
    private static final Map<Integer, Float> lastHealthMap = new ConcurrentHashMap<>();
    /**
     * Milliseconds, compared against differences of System.currentTimeMillis().
     */
    private static final long DISPLAY_DURATION = 1000; // 1秒

    /**
     * Entries are never changed after creation; a new hit stores a new object with a fresh
     * timestamp.
     */
    private static class DamageInfo {
        final float amount;
        final long timestamp;

        DamageInfo(float amount, long timestamp) {
            this.amount = amount;
            this.timestamp = timestamp;
        }
    }

    private static class HealInfo {
        final float amount;
        final long timestamp;

        HealInfo(float amount, long timestamp) {
            this.amount = amount;
            this.timestamp = timestamp;
        }
    }

    /**
     * This handler and onLivingDamage write the same key, so whichever runs later for a hit sets
     * the shown amount.
     */
    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        // 只在客户端处理
        if (event.getEntity().m_9236_().m_5776_()) {
            LivingEntity entity = event.getEntity();
            float damage = event.getAmount();
            damageMap.put(entity.m_19879_(), new DamageInfo(damage, System.currentTimeMillis()));
        }
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) {
            LivingEntity entity = event.getEntity();
            float damage = event.getAmount();
            damageMap.put(entity.m_19879_(), new DamageInfo(damage, System.currentTimeMillis()));
        }
    }

    @SubscribeEvent
    public static void onLivingHeal(LivingHealEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) {
            LivingEntity entity = event.getEntity();
            float healAmount = event.getAmount();
            healMap.put(entity.m_19879_(), new HealInfo(healAmount, System.currentTimeMillis()));
        }
    }

    /**
     * detectHealthChange runs before the maps are read, so a health change seen on this render is
     * shown on the same render.
     */
    @SubscribeEvent
    public static void onRenderLiving(RenderLivingEvent.Post<?, ?> event) {
        LivingEntity entity = event.getEntity();

        // 跳过本地玩家自己
        if (entity instanceof Player &&
                entity == Minecraft.m_91087_().f_91074_) {
            // Returning here also skips detectHealthChange, so lastHealthMap never holds an entry
            // for the local player.
            return;
        }

        // 通过比较上次记录的血量检测血量变化
        detectHealthChange(entity);

        PoseStack poseStack = event.getPoseStack();
        MultiBufferSource buffer = event.getMultiBufferSource();
        EntityRenderDispatcher dispatcher = Minecraft.m_91087_().m_91290_();

        // 设置渲染位置
        double x = 0;
        double y = entity.m_20206_() + 0.5;
        double z = 0;

        poseStack.m_85836_();

        // 移动到实体头顶
        poseStack.m_85837_(x, y, z);

        // 朝向摄像头
        poseStack.m_252781_(dispatcher.m_253208_());

        // 缩放
        poseStack.m_85841_(-0.025F, -0.025F, 0.025F);

        Font font = Minecraft.m_91087_().f_91062_;

        // 获取血量信息
        float health = entity.m_21223_();
        float maxHealth = entity.m_21233_();
        int armor = entity.m_21230_();

        // 渲染血量
        String healthText = "❤ " + String.format("%.1f/%.1f", health, maxHealth);
        int healthColor = 0x00FF00; // 绿色
        renderText(poseStack, buffer, font, healthText, healthColor, 0);

        // 渲染护甲
        String armorText = "🛡 " + armor;
        int armorColor = 0x808080;
        renderText(poseStack, buffer, font, armorText, armorColor, 10);

        poseStack.m_85849_();

        // 渲染伤害和治疗显示
        renderDamageAndHeal(event, entity, dispatcher);
    }

    /**
     * On an entity's first render it only stores the health. Otherwise, with 20.0 stored and 14.5
     * now, the diff is -5.5 and damage 5.5 is recorded. With 16.0 now it records a heal of 1.5,
     * and an equal value records nothing.
     */
    private static void detectHealthChange(LivingEntity entity) {
        int entityId = entity.m_19879_();
        float currentHealth = entity.m_21223_();
        Float lastHealth = lastHealthMap.get(entityId);

        if (lastHealth != null) {
            float diff = currentHealth - lastHealth;
            if (diff < 0) {
                // 血量减少，视为伤害
                float damage = -diff;
                // This overwrites any amount an event stored and restarts its one-second window.
                damageMap.put(entityId, new DamageInfo(damage, System.currentTimeMillis()));
            } else if (diff > 0) {
                // 血量增加，视为治疗
                healMap.put(entityId, new HealInfo(diff, System.currentTimeMillis()));
            }
        }

        // Storing on every call means each change is reported once, not on every later render.
        lastHealthMap.put(entityId, currentHealth);
    }

    private static void renderDamageAndHeal(RenderLivingEvent.Post<?, ?> event, LivingEntity entity,
                                            EntityRenderDispatcher dispatcher) {
        DamageInfo damageInfo = damageMap.get(entity.m_19879_());
        HealInfo healInfo = healMap.get(entity.m_19879_());

        // Skips all drawing for entities with no pending damage or heal.
        if (damageInfo == null && healInfo == null) {
            return;
        }

        PoseStack poseStack = event.getPoseStack();
        MultiBufferSource buffer = event.getMultiBufferSource();
        Font font = Minecraft.m_91087_().f_91062_;

        // 显示在实体侧面
        double x = entity.m_20205_() / 2.0 + 0.3;
        double y = entity.m_20206_() / 2.0;
        double z = 0;

        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        poseStack.m_252781_(dispatcher.m_253208_());
        poseStack.m_85841_(-0.025F, -0.025F, 0.025F);

        // 渲染伤害
        if (damageInfo != null) {
            long elapsed = System.currentTimeMillis() - damageInfo.timestamp;
            if (elapsed < DISPLAY_DURATION) {
                String damageText = String.format("-%.1f", damageInfo.amount);
                int damageColor = 0xFF0000; // 红色
                renderText(poseStack, buffer, font, damageText, damageColor, 0);
            } else {
                // Expired entries are deleted only when their entity is rendered again, so entries
                // of entities no longer rendered stay in the map.
                damageMap.remove(entity.m_19879_());
            }
        }

        // 渲染治疗
        if (healInfo != null) {
            long elapsed = System.currentTimeMillis() - healInfo.timestamp;
            if (elapsed < DISPLAY_DURATION) {
                String healText = String.format("+%.1f", healInfo.amount);
                int healColor = 0x00FF00; // 绿色
                // 如果同时有伤害显示，将治疗显示在伤害下方
                float yOffset = (damageInfo != null && System.currentTimeMillis() - damageInfo.timestamp < DISPLAY_DURATION) ? 10 : 0;
                renderText(poseStack, buffer, font, healText, healColor, yOffset);
            } else {
                healMap.remove(entity.m_19879_());
            }
        }

        poseStack.m_85849_();
    }

    private static void renderText(PoseStack poseStack, MultiBufferSource buffer, Font font, String text, int color, float yOffset) {
        // 获取变换矩阵
        Matrix4f matrix4f = poseStack.m_85850_().m_252922_();

        // 计算居中
        float textWidth = font.m_92895_(text);
        // Shifts left by half the width to centre on the origin: a 40-wide string starts at -20.
        float x = -textWidth / 2;

        // 使用Font的批量绘制方法（接受Matrix4f和MultiBufferSource）
        font.m_271703_(
                text,
                x, yOffset,
                color,
                false,
                matrix4f,
                buffer,
                Font.DisplayMode.NORMAL,
                0, // 背景色
                0xF000F0 // 光照
        );
    }
}
