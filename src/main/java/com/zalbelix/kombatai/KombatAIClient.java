/*
 * Binds the training model entity type to TrainingModelRenderer so the client can draw it. init
 * performs that binding.
 */
package com.zalbelix.kombatai;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

@Environment(EnvType.CLIENT)
public final class KombatAIClient {
    private KombatAIClient() {}

    public static void init() {
        EntityRendererRegistry.register(KombatAI.TRAINING_MODEL, TrainingModelRenderer::new);
    }
}
