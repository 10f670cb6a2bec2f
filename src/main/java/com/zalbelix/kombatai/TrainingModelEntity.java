/*
 * A mob whose server tick does three things in order. It re-picks its tactic from
 * TrainingMemoryManager every 40 ticks, eats kit food below half health, then moves toward or
 * around its current target as the tactic says and strikes when in reach. The tactics are chasing
 * at two speeds, strafing, backing off, or raising an offhand item. Speed, damage and follow range
 * come from a ModelDifficulty written into attributes, with crit chance taken per style. setStyle
 * and setTactic keep the name tag in step. TrainingSessionManager creates and arms models through
 * spawn and applyKit, and TrainingFightTracker scores them by getStyle and getTactic.
 */
package com.zalbelix.kombatai;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_4174;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_9334;

/**
 * A player-sized sparring mob. It fights its mob target with a tactic that the training memory
 * picks for its style every 2 seconds, and its name tag shows style and tactic.
 */
public class TrainingModelEntity extends class_1314 {
    private static final int TACTIC_TICKS = 40;
    private static final int ATTACK_COOLDOWN = 20;
    private static final int EAT_COOLDOWN = 32;
    private static final double REACH = 3.0;
    /**
     * RETREAT backs off only while the target is closer than this.
     */
    private static final double RETREAT_SPACING = 6.0;

    private CombatStyle style = CombatStyle.AGGRESSIVE;
    private CombatTactic tactic = CombatTactic.DIRECT;
    private ModelDifficulty difficulty = ModelDifficulty.NORMAL;
    /**
     * Food items still to eat; each is used once and removed.
     */
    private final List<class_1792> food = new ArrayList<>();
    /**
     * Starts at 0, so the first server tick picks a tactic at once and replaces the DIRECT
     * default.
     */
    private int tacticTimer;
    private int attackCooldown;
    private int eatCooldown;

    public TrainingModelEntity(class_1299<? extends TrainingModelEntity> type, class_1937 world) {
        super(type, world);
        updateNameTag();
    }

    public static class_5132.class_5133 createTrainingAttributes() {
        // Base attributes use NORMAL values with 20 max health; setDifficulty later overwrites
        // them on the instance.
        return class_1308.method_26828()
            .method_26868(class_5134.field_23716, 20.0)
            .method_26868(class_5134.field_23719, ModelDifficulty.NORMAL.speed)
            .method_26868(class_5134.field_23721, ModelDifficulty.NORMAL.attackDamage)
            .method_26868(class_5134.field_23717, ModelDifficulty.NORMAL.followRange);
    }

    /**
     * Spawns a model with a random style and the current training difficulty.
     */
    static TrainingModelEntity spawn(class_3218 world, double x, double y, double z) {
        TrainingModelEntity model = new TrainingModelEntity(KombatAI.TRAINING_MODEL, world);
        CombatStyle[] styles = CombatStyle.values();
        // The style is drawn uniformly from all styles with the model's own random source.
        model.setStyle(styles[model.method_59922().method_43048(styles.length)]);
        // Difficulty is read once at spawn; later changes reach only the models that
        // TrainingSessionManager updates.
        model.setDifficulty(TrainingSessionManager.currentDifficulty());
        model.method_5808(x, y, z, 0.0F, 0.0F);
        world.method_8649(model);
        return model;
    }

    public CombatStyle getStyle() {
        return style;
    }

    public CombatTactic getTactic() {
        return tactic;
    }

    public void setStyle(CombatStyle style) {
        this.style = style;
        updateNameTag();
    }

    public void setDifficulty(ModelDifficulty difficulty) {
        this.difficulty = difficulty;
        // Base values are set on this instance, so an existing model's speed and damage change at
        // once.
        method_5996(class_5134.field_23719).method_6192(difficulty.speed);
        method_5996(class_5134.field_23721).method_6192(difficulty.attackDamage);
        method_5996(class_5134.field_23717).method_6192(difficulty.followRange);
    }

    /**
     * Each gear stack goes to the slot it prefers (the first one for a slot wins); food is kept to
     * eat.
     */
    public void applyKit(SavedInventoryManager.SavedInventory kit) {
        Set<class_1304> filled = new HashSet<>();
        for (class_1799 stack : kit.gear()) {
            // Set.add returns false on a repeat, so a later stack for an already filled slot is
            // skipped; with two helmets, the first one is worn.
            class_1304 slot = method_32326(stack);
            if (filled.add(slot)) {
                method_5673(slot, stack.method_7972());
            }
        }
        food.clear();
        // Replaces any earlier kit's food rather than adding to it.
        food.addAll(kit.food());
    }

    @Override
    protected void method_5958(class_3218 world) {
        super.method_5958(world);
        // The decrement happens before the compare, so after a pick the timer counts 40 down to 0
        // over 40 ticks.
        if (--tacticTimer <= 0) {
            tacticTimer = TACTIC_TICKS;
            setTactic(TrainingMemoryManager.chooseTactic(style, method_59922()));
        }
        if (attackCooldown > 0) attackCooldown--;
        if (eatCooldown > 0) eatCooldown--;
        // Eats only below half of max health; with 20 max that is at 9.5 but not at 10.
        if (eatCooldown == 0 && method_6032() < method_6063() / 2) eat();

        class_1309 target = method_5968();
        if (target == null || !target.method_5805()) {
            // With no living target the path is stopped and no strike happens this tick.
            method_5942().method_6340();
            return;
        }
        // The head turns toward the target by up to 30 degrees per tick on each axis.
        method_5988().method_6226(target, 30.0F, 30.0F);
        double distance = method_5739(target);
        switch (tactic) {
            case DIRECT -> method_5942().method_6335(target, 1.0);
            // BURST chases at 1.6 times the speed of DIRECT.
            case BURST -> method_5942().method_6335(target, 1.6);
            case STRAFE_LEFT, STRAFE_RIGHT -> {
                method_5942().method_6340();
                // Moves forward at 0.5 only while farther than 2.5 blocks, so it closes in while
                // circling; sideways input is 0.8 for left and -0.8 for right.
                method_5962().method_6243(distance > REACH - 0.5 ? 0.5F : 0.0F, tactic == CombatTactic.STRAFE_LEFT ? 0.8F : -0.8F);
            }
            case RETREAT -> {
                // Backs off to a spacing, not across the map.
                method_5942().method_6340();
                // Backs away at full input until 6 blocks apart; the strike below still fires if
                // the target stays within reach.
                if (distance < RETREAT_SPACING) method_5962().method_6243(-0.8F, 0.0F);
            }
            case BLOCK -> {
                method_5942().method_6340();
                // Use starts only when the offhand holds the checked item and nothing is in use,
                // so the block is not restarted every tick.
                if (!method_6115() && method_6079().method_31574(class_1802.field_8255)) {
                    method_6019(class_1268.field_5810);
                }
            }
        }
        // Every tactic strikes within 3 blocks once the 20-tick cooldown is over, including
        // RETREAT and BLOCK.
        if (distance <= REACH && attackCooldown == 0) {
            strike(world, target);
        }
    }

    // A hit deals the attack damage attribute, 1.5 times as much on a critical roll.
    private void strike(class_3218 world, class_1309 target) {
        float damage = (float) method_5996(class_5134.field_23721).method_6194();
        // For example, attack damage 4 with a roll under the crit chance deals 6.
        if (method_59922().method_43057() < difficulty.critChanceFor(style)) {
            damage *= 1.5F;
        }
        method_6104(class_1268.field_5808);
        target.method_64397(world, method_48923().method_48812(this), damage);
        // This limits strikes to at most one per 20 ticks.
        attackCooldown = ATTACK_COOLDOWN;
    }

    // Eats the first kit food that has nutrition and heals by it.
    private void eat() {
        for (class_1792 item : food) {
            // A throwaway stack is built only to read the item's food component; items without one
            // are skipped and stay in the list.
            class_4174 component = new class_1799(item).method_58694(class_9334.field_50075);
            if (component != null) {
                // Removing inside the for-each is directly followed by return, so the iterator is
                // never advanced after the change.
                food.remove(item);
                // Heals by the food's nutrition as health points, so nutrition 6 heals 6 health.
                method_6025(component.comp_2491());
                eatCooldown = EAT_COOLDOWN;
                return;
            }
        }
    }

    private void setTactic(CombatTactic next) {
        if (tactic == CombatTactic.BLOCK && next != CombatTactic.BLOCK) {
            // Use stops when leaving BLOCK, so the offhand item does not stay raised under another
            // tactic.
            method_6021();
        }
        tactic = next;
        updateNameTag();
    }

    private void updateNameTag() {
        method_5665(class_2561.method_43470(style.label() + " · " + tactic.label()));
        // Keeps the name always visible above the model.
        method_5880(true);
    }
}
