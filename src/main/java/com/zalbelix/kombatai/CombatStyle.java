package com.zalbelix.kombatai;

public enum CombatStyle {
	AGGRESSIVE("Aggro"),
	DEFENSIVE("Guard"),
	STRAFE_HEAVY("Strafe"),
	CHASE_HEAVY("Chase");

	private final String label;

	CombatStyle(String label) {
		this.label = label;
	}

	public String label() {
		return label;
	}

	public static CombatStyle fromName(String name) {
		for (CombatStyle s : values()) {
			if (s.name().equalsIgnoreCase(name)) {
				return s;
			}
		}
		return AGGRESSIVE;
	}
}
