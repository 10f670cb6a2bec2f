package com.zalbelix.kombatai;

public enum ModelDifficulty {
    EASY   ("Easy",   0.19,  0.5,  18.0, 0.06f),
    NORMAL ("Normal", 0.215, 1.0,  24.0, 0.18f),
    HARD   ("Hard",   0.215,     2.0,  32.0, 0.32f);

    public final String label;
    public final double speed, attackDamage, followRange;
    public final float  baseCritChance;

    ModelDifficulty(String label, double speed, double attackDamage, double followRange, float baseCritChance) {
        this.label          = label;
        this.speed          = speed;
        this.attackDamage   = attackDamage;
        this.followRange    = followRange;
        this.baseCritChance = baseCritChance;
    }

    public float critChanceFor(CombatStyle style) {
        return switch (style) {
            case AGGRESSIVE   -> baseCritChance;
            case STRAFE_HEAVY -> baseCritChance * 0.78f;
            case CHASE_HEAVY  -> baseCritChance * 0.67f;
            case DEFENSIVE    -> baseCritChance * 0.44f;
        };
    }
}
