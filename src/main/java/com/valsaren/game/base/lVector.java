/*
 * A growable array of Object references: live elements sit in object[0..limit) and capacity is the
 * allocated length. Appends and inserts grow storage one slot at a time through setSize, which
 * copies the live prefix into a new array. Removals shift the tail down and null the vacated
 * slots. addlVector appends one instance's elements to another through addElement and elementAt.
 */
package com.valsaren.game.base;

public class lVector {
	/**
	 * Allocated length of object; the constructors and setSize keep it equal to object.length.
	 */
	private int capacity = 1;
	public Object[] object;
	/**
	 * Count of live elements; slots at index limit and beyond are unused.
	 */
	protected int limit = 0;

	/** 数组元素数 */
	public int GetSize() {
		return this.limit;
	}

	/**
	 * 默认数组大小为1，如果你要处理超高数据请用带参数的构造函数
	 */
	public lVector() {
		object = new Object[capacity];
	}

	/**
	 * 
	 * @param size
	 *            数组大小
	 */
	public lVector(int size) {
		capacity = size;
		object = new Object[capacity];
	}

	/**
	 * 调整数组大小，保留已有元素；小于元素数时不做处理
	 */
	public synchronized void setSize(int size) {

		// Shrinking below the live count is refused so no element is lost; e.g. with limit 5,
		// setSize(3) leaves the array untouched.
		if (size < this.limit) {
			return;
		} else {
			if (this.limit > 0) {
				Object[] ex = object;
				object = new Object[size];

				// Only the first limit slots are carried over into the new array.
				System.arraycopy(ex, 0, this.object, 0, limit);

			} else {
				object = new Object[size];
			}
			capacity = size;
		}
	}

	public void refresh() {
		// Trims the array to exactly limit slots; with limit 0 it becomes zero-length, and the
		// next addElement grows it back to 1.
		setSize(this.limit);
	}

	/**
	 * 在数组尾部加入一个元素，如果数组大小不够自动把数组调整大
	 */
	public synchronized boolean addElement(Object obj) {
		try {
			// Growth is one slot per append, so each append past capacity copies the whole array.
			if (limit >= capacity) {
				// 为了节省空间一次把数组大小增大1个单位
				setSize(this.capacity + 1);
			}
			this.object[limit] = obj;
			this.limit++;

			return true;
		} catch (Exception e) {
			// limit is incremented only after the store succeeds, so a failed append leaves the
			// count unchanged and returns false.
			System.out.println("lVector_addElement" + e.toString());
			return false;
		}

	}

	/**
	 * 根据索引设置数组中的对象，返回原来的对象
	 */
	public synchronized Object setElementAt(Object obj, int indexID) {
		// The bound is capacity, not limit, so an index past the end but inside the array extends
		// limit and leaves the skipped slots null; e.g. limit 2, capacity 5, index 4 gives limit
		// 5.
		if (indexID >= 0 && indexID < this.capacity) {
			if (indexID >= this.limit) {
				this.limit = indexID + 1;
			}
			Object old = this.object[indexID];
			this.object[indexID] = obj;

			return old;
		}
		return null;
	}

	/** 
	 * 根据索引获取数组中的对象
	 * 
	 * @param indexID 索引
	 */
	public synchronized Object elementAt(int indexID) {
		// An index outside the live range returns null, the same value as a stored null.
		if (indexID >= 0 && indexID < this.limit) {
			return this.object[indexID];
		}
		return null;
	}

	/** 
	 * 根据索引插入obj
	 * 
	 * @param obj 要插入的对象
	 * @param indexID 索引
	 */

	public synchronized boolean insertElementAt(Object obj, int indexID) {
		try {
			if (this.limit >= this.capacity) {		
				setSize(this.capacity + 1);
			}
			// 索引限定在 0 和 limit 之间
			int rep = indexID;
			 
			// Out-of-range indexes are clamped; e.g. with limit 3, index 9 appends at 3 and index
			// -2 prepends at 0.
			if(rep<0){
				rep=0;
			}
			if(rep>this.limit){
				rep=this.limit;
			}
			// Moves elements rep..limit-1 up one slot; arraycopy handles the overlapping ranges
			// correctly, and the growth step guarantees slot limit exists.
			System.arraycopy(this.object, rep, this.object, rep + 1, this.limit - rep);
			this.object[rep] = obj;
			this.limit++;			

			return true;
		} catch (Exception e) {
			System.out.println("lVector_insertElementAt" + e.toString());
			return false;
		}
	}

	/**
	 * 寻找索引
	 * 
	 * @param obj 需要取得index的objrect实例
	 * @return int索引值_ID 
	 */

	public synchronized int indexOf(Object obj) {
		// Linear search calling equals on each stored element, or matching null to null; the
		// first match wins, and -1 means absent.
		for (int i = 0; i < this.limit; i++)
			if (this.object[i] == null ? obj == null : this.object[i].equals(obj))
				return i;
		return -1;
	}

	/**      
	 * 根据索引删除数组中的一个元素
	 * 
	 * @param indexID 索引
	 */
	public synchronized void removeElementAt(int indexID) {
		if (indexID < 0 || indexID >= this.limit) {
			return;
		}

		// limit - indexID - 1 elements follow the removed one; removing the last element copies
		// nothing.
		System.arraycopy(this.object, indexID + 1, this.object, indexID,
				limit - indexID - 1);
		limit--;
		this.object[this.limit] = null;// GC自动清除没有引用的对象
	}

	/**
	 * 删除一个对象
	 * 
	 * @param obj 需要删除的对象
	 */
	public synchronized void removeElement(Object obj) {
		// Only the first equal occurrence is removed.
		int index = indexOf(obj);
		if (index != -1) {
			removeElementAt(index);
		}
	}

	/**
	 * 删除数组中所有的元素
	 */
	public synchronized void removeAllElements() {
		if (limit <= 0)	return;
		
		// Capacity is kept; only the references are cleared.
		for (int j = 0; j < this.limit; j++) {
			object[j] = null;// GC自动清除没有引用的对象
		}
		this.limit = 0;
	}

	/**     
	 * 数组中元素的个数
	 * 
	 * @return 元素个数
	 */
	public int size() {
		return this.limit;
	}

	/**
	 * 把数据复制到指定长度的数组(包括的对象引用)
	 * 
	 * @param obj_array 需要复制到的数组
	 */
	public synchronized void copyInto(lVector obj_array) {

		// The target needs at least limit slots already; only its limit is updated, not its
		// capacity.
		System.arraycopy(this.object, 0, obj_array.object, 0, this.limit);

		obj_array.limit = this.limit;

	}

	/**
	 * 把数据复制到指定长度的数组(包括的对象引用)
	 * 
	 * @param obj_array 需要复制到的数组
	 */
	public synchronized void copyInto(Object[] obj_array) {
		// The target array must be at least limit long.
		System.arraycopy(this.object, 0, obj_array, 0, this.limit);
	}

	/**
	 * 把数据复制到一个新的对象数组
	 */
	public Object[] toArray() {
		// The result is exactly limit long, so an empty instance yields a zero-length array.
		Object[] allObjs = new Object[this.limit];
		System.arraycopy(this.object, 0, allObjs, 0, this.limit);
		return allObjs;
	}
	
	public static void addlVector(lVector lv, lVector v){
		// A null argument or an empty source does nothing; source elements are appended in order.
		if(lv == null || v == null || v.size() <= 0)
			return;
		int len = v.size();
		for(int i=0; i<len; i++)
		{
			lv.addElement(v.elementAt(i));
		}
	}
}
