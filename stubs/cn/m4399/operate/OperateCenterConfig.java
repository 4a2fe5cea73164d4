// Stand-in for the 4399 OperateCenter SDK, a sign-in and billing service that no registry serves.
package cn.m4399.operate;

import android.content.Context;

/** Keeps what the stand-in shows: the game key and the orientation. */
public class OperateCenterConfig {
	public enum PopLogoStyle { POPLOGOSTYLE_ONE }

	public enum PopWinPosition { POS_LEFT }

	private String gameKey;
	private int orientation;

	@Override
	public String toString() {
		return "OperateCenterConfig{gameKey=" + gameKey + ", orientation=" + orientation + "}";
	}

	public static class Builder {
		private final OperateCenterConfig config = new OperateCenterConfig();

		public Builder(Context context) {
		}

		/**
		 * In this stub the setting is dropped and never reaches the config or toString, whereas a
		 * real builder applies it.
		 */
		public Builder setDebugEnabled(boolean debugEnabled) {
			return this;
		}

		public Builder setOrientation(int orientation) {
			config.orientation = orientation;
			return this;
		}

		public Builder setPopLogoStyle(PopLogoStyle style) {
			return this;
		}

		public Builder setPopWinPosition(PopWinPosition position) {
			return this;
		}

		public Builder setSupportExcess(boolean supportExcess) {
			return this;
		}

		public Builder setGameKey(String gameKey) {
			config.gameKey = gameKey;
			return this;
		}

		public OperateCenterConfig build() {
			return config;
		}
	}
}
