/*
 * Kind of link that parseUrl found: none, a single action, or an action group.
 */
package unnamed;

public enum ActionType {
	NONE, ACTION, ACTIONGROUP
}
