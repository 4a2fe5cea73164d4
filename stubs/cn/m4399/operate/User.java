// Stand-in for the 4399 OperateCenter SDK, a sign-in and billing service that no registry serves.
package cn.m4399.operate;

/** A signed-in 4399 user: the uid and the state, which is the login token. */
public class User {
	private final String uid;
	private final String state;

	public User(String uid, String state) {
		this.uid = uid;
		this.state = state;
	}

	public String getUid() {
		return uid;
	}

	public String getState() {
		return state;
	}

	@Override
	public String toString() {
		return "User{uid=" + uid + ", state=" + state + "}";
	}
}
