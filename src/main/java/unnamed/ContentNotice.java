/*
 * A plain data holder: the new content text, the last id as a long and four int ids, all public
 * and set by callers.
 */
package unnamed;

public class ContentNotice {
	public String newContent;
	public long newLastId;
	public int zhuiType, zhuiId, scid, softId;
}
