/*
 * Creates the mod's item and entity type as static fields when the class loads, so they are
 * registered before onInitialize runs. onInitialize then loads saved training memory, sets the
 * training entity's default attributes, adds both items to creative tabs and hooks two
 * end-of-world-tick handlers. It also registers operator commands that all hand their work to
 * TrainingSessionManager. Each command requires permission level 2.
 */
package com.zalbelix.kombatai;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2170;
import net.minecraft.class_2277;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class KombatAI implements ModInitializer {
    public static final String MOD_ID = "kombatai";

    /**
     * The same key is used both to register the item and inside the item's settings, so the
     * settings and the registry entry agree.
     */
    private static final class_5321<class_1792> AGRAVATER_KEY =
        class_5321.method_29179(class_7924.field_41197, id("agravater"));
    private static final class_5321<class_1792> TRAINING_MODEL_SPAWN_ITEM_KEY =
        class_5321.method_29179(class_7924.field_41197, id("training_model_spawn_egg"));

    /**
     * Registered at class load with a stack size of 1.
     */
    public static final class_1792 AGRAVATER = class_2378.method_39197(
        class_7923.field_41178,
        AGRAVATER_KEY,
        new AgravaterItem(new class_1792.class_1793().method_63686(AGRAVATER_KEY).method_7889(1))
    );

    /**
     * Registered under the id training_model, with its own registry key for the same id. The
     * hitbox is 0.6 wide and 1.95 tall.
     */
    public static final class_1299<TrainingModelEntity> TRAINING_MODEL = class_2378.method_10230(
        class_7923.field_41177,
        id("training_model"),
        class_1299.class_1300.method_5903(TrainingModelEntity::new, class_1311.field_6302)
            .method_17687(0.6F, 1.95F)
            .method_27299(8)
            .method_27300(2)
            .method_5905(class_5321.method_29179(class_7924.field_41266, id("training_model")))
    );

    /**
     * The spawner item uses its own key, training_model_spawn_egg, and stacks to 16.
     */
    public static final class_1792 TRAINING_MODEL_SPAWN_EGG = class_2378.method_39197(
        class_7923.field_41178,
        TRAINING_MODEL_SPAWN_ITEM_KEY,
        new TrainingModelSpawnerItem(new class_1792.class_1793()
            .method_63686(TRAINING_MODEL_SPAWN_ITEM_KEY)
            .method_7889(16))
    );

    @Override
    public void onInitialize() {
        // Saved memory is loaded first, before any tick handler or command that is registered
        // below can run.
        TrainingMemoryManager.load();

        // The attribute set built by TrainingModelEntity is tied to the entity type here, so
        // spawned training models carry those attributes.
        FabricDefaultAttributeRegistry.register(TRAINING_MODEL, TrainingModelEntity.createTrainingAttributes());

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
            .register(entries -> entries.method_45421(AGRAVATER));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205)
            .register(entries -> entries.method_45421(TRAINING_MODEL_SPAWN_EGG));

        // Both handlers run at the end of every server world tick, in registration order: the
        // fight tracker runs before the session manager.
        ServerTickEvents.END_WORLD_TICK.register(TrainingFightTracker::tick);
        ServerTickEvents.END_WORLD_TICK.register(TrainingSessionManager::tick);

        // In modeltrainstart, teamsize must be 1 to 8 and defaults to 1, and gear defaults to an
        // empty string. gear is a greedy string, so it takes the rest of the line and can only
        // come last. For example, two positions followed by 3 and "iron sword" give a team size of
        // 3 and the gear "iron sword".
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {

            // /modeltrainstart <pos1> <pos2> [teamsize] [gear]
            // /modeltrainstart <pos1> <pos2> [gear]
            dispatcher.register(class_2170.method_9247("modeltrainstart")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("pos1", class_2277.method_9737())
                    .then(class_2170.method_9244("pos2", class_2277.method_9737())
                        .executes(ctx -> TrainingSessionManager.startCommand(ctx, "", 1))
                        .then(class_2170.method_9244("teamsize", IntegerArgumentType.integer(1, 8))
                            .executes(ctx -> TrainingSessionManager.startCommand(ctx, "", IntegerArgumentType.getInteger(ctx, "teamsize")))
                            .then(class_2170.method_9244("gear", StringArgumentType.greedyString())
                                .executes(ctx -> TrainingSessionManager.startCommand(ctx, StringArgumentType.getString(ctx, "gear"), IntegerArgumentType.getInteger(ctx, "teamsize")))
                            )
                        )
                        .then(class_2170.method_9244("gear", StringArgumentType.greedyString())
                            .executes(ctx -> TrainingSessionManager.startCommand(ctx, StringArgumentType.getString(ctx, "gear"), 1))
                        )
                    )
                )
            );

            // /modeltrainstop  (alias: /modeltrainend)
            dispatcher.register(class_2170.method_9247("modeltrainstop")
                .requires(source -> source.method_9259(2))
                .executes(TrainingSessionManager::stopCommand)
            );

            // /modeltrainend  — alias for /modeltrainstop
            dispatcher.register(class_2170.method_9247("modeltrainend")
                .requires(source -> source.method_9259(2))
                .executes(TrainingSessionManager::stopCommand)
            );

            // /modelallend  — stop all training sessions
            dispatcher.register(class_2170.method_9247("modelallend")
                .requires(source -> source.method_9259(2))
                .executes(TrainingSessionManager::stopAllCommand)
            );

            // /imprintonplayer <pos> [gear]
            dispatcher.register(class_2170.method_9247("imprintonplayer")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("pos", class_2277.method_9737())
                    .executes(ctx -> TrainingSessionManager.imprintCommand(ctx, ""))
                    .then(class_2170.method_9244("gear", StringArgumentType.greedyString())
                        .executes(ctx -> TrainingSessionManager.imprintCommand(ctx, StringArgumentType.getString(ctx, "gear")))
                    )
                )
            );

            // /modeltry easy|normal|hard — set training difficulty
            dispatcher.register(class_2170.method_9247("modeltry")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9247("easy").executes(ctx -> TrainingSessionManager.setDifficultyCommand(ctx, ModelDifficulty.EASY)))
                .then(class_2170.method_9247("normal").executes(ctx -> TrainingSessionManager.setDifficultyCommand(ctx, ModelDifficulty.NORMAL)))
                .then(class_2170.method_9247("hard").executes(ctx -> TrainingSessionManager.setDifficultyCommand(ctx, ModelDifficulty.HARD)))
            );
        });
    }

    /**
     * Builds an identifier in this mod's namespace, so id("agravater") gives kombatai:agravater.
     * The static fields above call it during class loading.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
