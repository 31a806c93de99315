package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;

// Stand-in for Forge's RenderLivingEvent.
public abstract class RenderLivingEvent<T extends LivingEntity, M> {
    public static class Post<T extends LivingEntity, M> extends RenderLivingEvent<T, M> {
        private final T entity;
        private final PoseStack poseStack;
        private final MultiBufferSource buffer;

        /**
         * This takes only entity, pose stack and buffer, while Forge's event also carries the
         * renderer, partial tick and packed light.
         */
        public Post(T entity, PoseStack poseStack, MultiBufferSource buffer) {
            this.entity = entity;
            this.poseStack = poseStack;
            this.buffer = buffer;
        }

        public T getEntity() {
            return entity;
        }

        public PoseStack getPoseStack() {
            return poseStack;
        }

        public MultiBufferSource getMultiBufferSource() {
            return buffer;
        }
    }
}
