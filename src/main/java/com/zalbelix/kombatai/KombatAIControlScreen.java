package com.zalbelix.kombatai;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class KombatAIControlScreen extends class_437 {
    private class_342 allyField;
    private class_342 enemyField;
    private class_4185 startStopBtn;

    // Panel dimensions
    private static final int PANEL_W  = 420;
    private static final int PANEL_H  = 334;
    private static final int COL_W    = 190;
    private static final int ROW_H    = 22;
    private static final int LABEL_W  = 155;
    private static final int REMOVE_W = 30;
    // Toggles: up to 4 per row
    private static final int TOGGLE_W    = 96;
    private static final int TOGGLE_GAP  = 6;
    private static final int START_STOP_W = 130;

    public KombatAIControlScreen() {
        super(class_2561.method_43470("KombatAI Fighter"));
    }

    @Override
    protected void method_25426() {
        int px   = (field_22789 - PANEL_W) / 2;
        int py   = (field_22790 - PANEL_H) / 2;

        int allyX  = px + 8;
        int enemyX = px + 8 + COL_W + 14;
        int listTop = py + 38;

        buildEntryButtons(PlayerAIController.allies,  allyX,  listTop);
        buildEntryButtons(PlayerAIController.enemies, enemyX, listTop);

        // Add-field for allies
        int addRowY = py + PANEL_H - 206;
        allyField = new class_342(field_22793, allyX, addRowY, 128, 18, class_2561.method_43473());
        allyField.method_1880(40);
        allyField.method_47404(class_2561.method_43470("Ally name…"));
        method_37063(allyField);
        method_37063(class_4185.method_46430(class_2561.method_43470("+ Ally"), btn -> {
            String name = allyField.method_1882().trim();
            if (!name.isEmpty() && !PlayerAIController.allies.contains(name)) {
                PlayerAIController.allies.add(name);
                method_41843();
            }
        }).method_46434(allyX + 132, addRowY, 54, 18).method_46431());

        // Add-field for enemies
        enemyField = new class_342(field_22793, enemyX, addRowY, 128, 18, class_2561.method_43473());
        enemyField.method_1880(40);
        enemyField.method_47404(class_2561.method_43470("Enemy name…"));
        method_37063(enemyField);
        method_37063(class_4185.method_46430(class_2561.method_43470("+ Enemy"), btn -> {
            String name = enemyField.method_1882().trim();
            if (!name.isEmpty() && !PlayerAIController.enemies.contains(name)) {
                PlayerAIController.enemies.add(name);
                method_41843();
            }
        }).method_46434(enemyX + 132, addRowY, 54, 18).method_46431());

        // Row A (4 toggles): ESP · AimAssist · BowTrail · BreachSwap
        int toggleY = py + PANEL_H - 172;
        int toggle0X = px + 8;
        int toggle1X = toggle0X + TOGGLE_W + TOGGLE_GAP;
        int toggle2X = toggle1X + TOGGLE_W + TOGGLE_GAP;
        int toggle3X = toggle2X + TOGGLE_W + TOGGLE_GAP;

        method_37063(class_4185.method_46430(highlightText(), btn -> {
            DevTargetRenderer.highlightEnabled = !DevTargetRenderer.highlightEnabled;
            btn.method_25355(highlightText());
        }).method_46434(toggle0X, toggleY, TOGGLE_W, 18).method_46431());

        method_37063(class_4185.method_46430(aimAssistText(), btn -> {
            DevTargetRenderer.aimAssistEnabled = !DevTargetRenderer.aimAssistEnabled;
            btn.method_25355(aimAssistText());
        }).method_46434(toggle1X, toggleY, TOGGLE_W, 18).method_46431());

        method_37063(class_4185.method_46430(bowTrailText(), btn -> {
            DevTargetRenderer.bowIndicatorEnabled = !DevTargetRenderer.bowIndicatorEnabled;
            btn.method_25355(bowTrailText());
        }).method_46434(toggle2X, toggleY, TOGGLE_W, 18).method_46431());

        method_37063(class_4185.method_46430(breachSwapText(), btn -> {
            BreachSwapController.active = !BreachSwapController.active;
            btn.method_25355(breachSwapText());
        }).method_46434(toggle3X, toggleY, TOGGLE_W, 18).method_46431());

        // Row B (4 toggles): WindCtr · WindThrow · ShieldReact · DmgNums
        int toggleY2 = py + PANEL_H - 150;
        method_37063(class_4185.method_46430(windCounterText(), btn -> {
            WindChargeCounter.active = !WindChargeCounter.active;
            btn.method_25355(windCounterText());
        }).method_46434(toggle0X, toggleY2, TOGGLE_W, 18).method_46431());

        method_37063(class_4185.method_46430(windThrowText(), btn -> {
            WindThrowController.active = !WindThrowController.active;
            btn.method_25355(windThrowText());
        }).method_46434(toggle1X, toggleY2, TOGGLE_W, 18).method_46431());

        method_37063(class_4185.method_46430(shieldReactText(), btn -> {
            ShieldReactController.active = !ShieldReactController.active;
            btn.method_25355(shieldReactText());
        }).method_46434(toggle2X, toggleY2, TOGGLE_W, 18).method_46431());

        method_37063(class_4185.method_46430(damageNumsText(), btn -> {
            DamageNumbersController.active = !DamageNumbersController.active;
            btn.method_25355(damageNumsText());
        }).method_46434(toggle3X, toggleY2, TOGGLE_W, 18).method_46431());

        // Row C (4 toggles): AutoHeal · AutoEat · AutoTotem · AutoCrit
        int toggleY3 = py + PANEL_H - 128;
        method_37063(class_4185.method_46430(autoHealText(), btn -> {
            AutoEatController.autoHealActive = !AutoEatController.autoHealActive;
            btn.method_25355(autoHealText());
        }).method_46434(toggle0X, toggleY3, TOGGLE_W, 18).method_46431());

        method_37063(class_4185.method_46430(autoEatText(), btn -> {
            AutoEatController.autoEatActive = !AutoEatController.autoEatActive;
            btn.method_25355(autoEatText());
        }).method_46434(toggle1X, toggleY3, TOGGLE_W, 18).method_46431());

        method_37063(class_4185.method_46430(autoTotemText(), btn -> {
            AutoTotemController.active = !AutoTotemController.active;
            btn.method_25355(autoTotemText());
        }).method_46434(toggle2X, toggleY3, TOGGLE_W, 18).method_46431());

        method_37063(class_4185.method_46430(autoCritText(), btn -> {
            AutoCritController.active = !AutoCritController.active;
            btn.method_25355(autoCritText());
        }).method_46434(toggle3X, toggleY3, TOGGLE_W, 18).method_46431());

        // Row D (4 toggles): ElytraMace · StunSlam · TriggerAst · AutoFish
        int toggleY4 = py + PANEL_H - 106;
        method_37063(class_4185.method_46430(elytraMaceText(), btn -> {
            ElytraMaceController.active = !ElytraMaceController.active;
            btn.method_25355(elytraMaceText());
        }).method_46434(toggle0X, toggleY4, TOGGLE_W, 18).method_46431());

        method_37063(class_4185.method_46430(stunSlamText(), btn -> {
            StunSlamController.active = !StunSlamController.active;
            btn.method_25355(stunSlamText());
        }).method_46434(toggle1X, toggleY4, TOGGLE_W, 18).method_46431());

        method_37063(class_4185.method_46430(triggerAssistText(), btn -> {
            TriggerAssistController.active = !TriggerAssistController.active;
            btn.method_25355(triggerAssistText());
        }).method_46434(toggle2X, toggleY4, TOGGLE_W, 18).method_46431());

        method_37063(class_4185.method_46430(autoFishText(), btn -> {
            AutoFishController.active = !AutoFishController.active;
            btn.method_25355(autoFishText());
        }).method_46434(toggle3X, toggleY4, TOGGLE_W, 18).method_46431());

        // Row E: AutoMine · AutoCart · Keoretavi generator
        int toggleY5 = py + PANEL_H - 84;
        method_37063(class_4185.method_46430(autoMineText(), btn -> {
            AutoMineController.active = !AutoMineController.active;
            btn.method_25355(autoMineText());
        }).method_46434(toggle0X, toggleY5, TOGGLE_W, 18).method_46431());

        method_37063(class_4185.method_46430(autoCartText(), btn -> {
            AutoCartController.active = !AutoCartController.active;
            btn.method_25355(autoCartText());
        }).method_46434(toggle1X, toggleY5, TOGGLE_W, 18).method_46431());

        // Keoretavi button extends to the panel's right edge — it shows a generated
        // name on click
        int keoX = toggle2X;
        int keoW = (px + PANEL_W - 8) - keoX;
        method_37063(class_4185.method_46430(class_2561.method_43470("Keoretavi"), btn -> {
            btn.method_25355(class_2561.method_43470(KeoretaviGenerator.generate()));
        }).method_46434(keoX, toggleY5, keoW, 18).method_46431());

        // Start / Stop — beneath toggles
        int startStopY = py + PANEL_H - 58;
        startStopBtn = class_4185.method_46430(startStopText(), btn -> {
            if (PlayerAIController.isActive()) {
                PlayerAIController.stop(class_310.method_1551());
            } else {
                PlayerAIController.start();
            }
            btn.method_25355(startStopText());
        }).method_46434(px + PANEL_W / 2 - START_STOP_W / 2, startStopY, START_STOP_W, 22).method_46431();
        method_37063(startStopBtn);

        // Close
        method_37063(class_4185.method_46430(class_2561.method_43470("Close"), btn -> method_25419())
                .method_46434(px + PANEL_W / 2 - 28, py + PANEL_H - 30, 56, 18).method_46431());
    }

    private void buildEntryButtons(List<String> list, int x, int topY) {
        for (int i = 0; i < list.size() && i < 3; i++) {
            final String name = list.get(i);
            final int y = topY + i * ROW_H;
            class_4185 label = class_4185.method_46430(class_2561.method_43470(name), btn -> {})
                    .method_46434(x, y, LABEL_W, 20).method_46431();
            label.field_22763 = false;
            method_37063(label);
            method_37063(class_4185.method_46430(class_2561.method_43470("X"), btn -> {
                list.remove(name);
                method_41843();
            }).method_46434(x + LABEL_W + 2, y, REMOVE_W, 20).method_46431());
        }
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        int px = (field_22789 - PANEL_W) / 2;
        int py = (field_22790 - PANEL_H) / 2;

        ctx.method_25294(px, py, px + PANEL_W, py + PANEL_H, 0xCC111111);
        ctx.method_25294(px,             py,             px + PANEL_W, py + 1,          0xFF555555);
        ctx.method_25294(px,             py + PANEL_H-1, px + PANEL_W, py + PANEL_H,    0xFF555555);
        ctx.method_25294(px,             py,             px + 1,       py + PANEL_H,    0xFF555555);
        ctx.method_25294(px + PANEL_W-1, py,             px + PANEL_W, py + PANEL_H,    0xFF555555);

        ctx.method_27534(field_22793, field_22785, field_22789 / 2, py + 10, 0xFFFFFF);

        int allyX  = px + 8;
        int enemyX = px + 8 + COL_W + 14;

        ctx.method_27535(field_22793, class_2561.method_43470("Allies"),  allyX,  py + 26, 0xAAAAAA);
        ctx.method_27535(field_22793, class_2561.method_43470("Enemies"), enemyX, py + 26, 0xAAAAAA);

        ctx.method_25294(px + COL_W + 12, py + 24, px + COL_W + 13, py + PANEL_H - 188, 0xFF444444);

        int addRowY = py + PANEL_H - 206;
        ctx.method_27535(field_22793, class_2561.method_43470("Add:"), allyX,  addRowY - 12, 0x888888);
        ctx.method_27535(field_22793, class_2561.method_43470("Add:"), enemyX, addRowY - 12, 0x888888);

        if (PlayerAIController.allies.isEmpty())
            ctx.method_27535(field_22793, class_2561.method_43470("(none — targets all models)"), allyX, py + 40, 0x555555);
        if (PlayerAIController.enemies.isEmpty())
            ctx.method_27535(field_22793, class_2561.method_43470("(none — targets all models)"), enemyX, py + 40, 0x555555);

        if (startStopBtn != null)
            startStopBtn.method_25355(startStopText());

        super.method_25394(ctx, mouseX, mouseY, delta);
    }

    private static class_2561 highlightText() {
        return class_2561.method_43470("ESP: " + (DevTargetRenderer.highlightEnabled ? "ON" : "OFF"));
    }
    private static class_2561 aimAssistText() {
        return class_2561.method_43470("AimAssist: " + (DevTargetRenderer.aimAssistEnabled ? "ON" : "OFF"));
    }
    private static class_2561 bowTrailText() {
        return class_2561.method_43470("BowTrail: " + (DevTargetRenderer.bowIndicatorEnabled ? "ON" : "OFF"));
    }
    private static class_2561 breachSwapText() {
        return class_2561.method_43470("BreachSwap: " + (BreachSwapController.active ? "ON" : "OFF"));
    }
    private static class_2561 windCounterText() {
        return class_2561.method_43470("WindCtr: " + (WindChargeCounter.active ? "ON" : "OFF"));
    }
    private static class_2561 windThrowText() {
        return class_2561.method_43470("WindThrow: " + (WindThrowController.active ? "ON" : "OFF"));
    }
    private static class_2561 shieldReactText() {
        return class_2561.method_43470("ShieldReact: " + (ShieldReactController.active ? "ON" : "OFF"));
    }
    private static class_2561 damageNumsText() {
        return class_2561.method_43470("DmgNums: " + (DamageNumbersController.active ? "ON" : "OFF"));
    }
    private static class_2561 autoHealText() {
        return class_2561.method_43470("AutoHeal: " + (AutoEatController.autoHealActive ? "ON" : "OFF"));
    }
    private static class_2561 autoEatText() {
        return class_2561.method_43470("AutoEat: " + (AutoEatController.autoEatActive ? "ON" : "OFF"));
    }
    private static class_2561 autoTotemText() {
        return class_2561.method_43470("AutoTotem: " + (AutoTotemController.active ? "ON" : "OFF"));
    }
    private static class_2561 autoCritText() {
        return class_2561.method_43470("AutoCrit: " + (AutoCritController.active ? "ON" : "OFF"));
    }
    private static class_2561 elytraMaceText() {
        return class_2561.method_43470("ElytraMace: " + (ElytraMaceController.active ? "ON" : "OFF"));
    }
    private static class_2561 stunSlamText() {
        return class_2561.method_43470("StunSlam: " + (StunSlamController.active ? "ON" : "OFF"));
    }
    private static class_2561 triggerAssistText() {
        return class_2561.method_43470("TriggerAst: " + (TriggerAssistController.active ? "ON" : "OFF"));
    }
    private static class_2561 autoFishText() {
        return class_2561.method_43470("AutoFish: " + (AutoFishController.active ? "ON" : "OFF"));
    }
    private static class_2561 autoMineText() {
        return class_2561.method_43470("AutoMine: " + (AutoMineController.active ? "ON" : "OFF"));
    }
    private static class_2561 autoCartText() {
        return class_2561.method_43470("AutoCart: " + (AutoCartController.active ? "ON" : "OFF"));
    }
    private static class_2561 startStopText() {
        return PlayerAIController.isActive()
                ? class_2561.method_43470("STOP AI")
                : class_2561.method_43470("START AI");
    }

    @Override
    public boolean method_25421() { return false; }
}
