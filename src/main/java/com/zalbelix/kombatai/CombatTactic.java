package com.zalbelix.kombatai;

public enum CombatTactic {
	DIRECT("Direct"),
	STRAFE_LEFT("StrafeL"),
	STRAFE_RIGHT("StrafeR"),
	RETREAT("Retreat"),
	BURST("Burst"),
	BLOCK("Block");

	private final String label;

	CombatTactic(String label) {
		this.label = label;
	}

	public String label() {
		return label;
	}

	public static CombatTactic fromName(String name) {
		for (CombatTactic t : values()) {
			if (t.name().equalsIgnoreCase(name)) {
				return t;
			}
		}
		return DIRECT;
	}
}
