package lj;

import ui.y0_2;

/**
 * Source with a location, an mj.a_2 and an sj.b_2, plus two entry points that each take a visitor
 * and a byte array. The nested interfaces form visitor chains: d_2 returns a c_2 or an e_2 for a
 * named member, c_2 and e_2 return a_2 visitors, and a_2 can return a nested a_2 or a b_2.
 */
public interface s_2 {
	mj.a_2 a();

	sj.b_2 i();

	String getLocation();

	void c(d_2 visitor, byte[] data);
	void b(c_2 visitor, byte[] data);
	
	public interface b_2 {
		a_2 e(sj.b_2 classId);

		void d(sj.b_2 classId, sj.f_2 name);

		void c(Object value);

		void b(wj.f_2 value);

		void a();
	}

	/**
	 * Adds an index-based variant of c_2's b() that also takes a class id and source and returns
	 * an a_2.
	 */
	public interface e_2 extends c_2 {
		a_2 c(int index, sj.b_2 classId, y0_2 source);
	}

	public interface a_2 {
		a_2 e(sj.f_2 name, sj.b_2 classId);

		b_2 b(sj.f_2 name);

		void c(sj.f_2 name, sj.b_2 classId, sj.f_2 entryName);

		void d(sj.f_2 name, Object value);

		void f(sj.f_2 name, wj.f_2 value);

		void a();
	}

	public interface c_2 {
		a_2 b(sj.b_2 classId, y0_2 source);

		void a();
	}

	public interface d_2 {
		c_2 a(sj.f_2 name, String desc, Object initializer);

		e_2 b(sj.f_2 name, String desc);
	}
}
