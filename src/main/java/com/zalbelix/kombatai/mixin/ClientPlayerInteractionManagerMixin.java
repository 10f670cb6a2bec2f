/*
 * Hooks the interaction manager's entity-attack method at its head and at its return. Every attack
 * sent through it, whether from the attack key or from helpers that call it directly, therefore
 * passes through BreachSwapController before and after and advances the combo count.
 */
package com.zalbelix.kombatai.mixin;

import com.zalbelix.kombatai.BreachSwapController;
import com.zalbelix.kombatai.WomboComboHud;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_636;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Wraps the player's entity attack: the mace swap before it, the swap back and the combo count after it.
@Mixin(value = class_636.class, remap = false)
public abstract class ClientPlayerInteractionManagerMixin {
    @Inject(method = "method_2918", at = @At("HEAD"))
    private void kombatai$beforeAttack(class_1657 player, class_1297 target, CallbackInfo ci) {
        BreachSwapController.onBeforeAttack(class_310.method_1551(), target);
    }

    /**
     * A RETURN injection runs only when the method returns normally. An attack that throws skips
     * the swap back and the combo count.
     */
    @Inject(method = "method_2918", at = @At("RETURN"))
    private void kombatai$afterAttack(class_1657 player, class_1297 target, CallbackInfo ci) {
        BreachSwapController.onAfterAttack(class_310.method_1551());
        WomboComboHud.onAttack();
    }
}
