/*
 * Holds one stock transaction for a variant, readable and writable by Firestore's class mapper,
 * with @IgnoreExtraProperties telling that mapper to skip document fields this class lacks.
 * Setters other than setChild and setU write both the field and the same-named key in child, so
 * child collects just the values assigned through setters and can serve as a partial write map.
 * Getters read only the fields, never child.
 */
package com.eldevio.pos.core.models;

import com.synevik.library.Intrinsics;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.synevik.library.x18;

import java.util.HashMap;
import java.util.Map;

@IgnoreExtraProperties
public final class VariantStockTransaction {
   private boolean a;
   private String b;
   private String by;
   private double cf;
   /**
    * Starts empty and grows only through the mirroring setters; getChild returns this live map,
    * and after setChild swaps it out, values set earlier stay in the fields but are absent from
    * the new map.
    */
   private Map<String, Object> child = (Map)(new HashMap());
   private String com;
   private int cu;
   private Timestamp d;
   private boolean del;
   private long delta;
   private boolean e;
   private boolean f;
   private String i;
   /**
    * id and oId start as empty strings, unlike the other String fields, which start null; their
    * setters pass values through Intrinsics.h.
    */
   private String id = "";
   private String itemId;
   private double nf;
   private int nu;
   private String oId = "";
   private double of;
   private int ou;
   private boolean r;
   private String rid;
   private boolean rm;
   private boolean s;
   private boolean u;

   public final boolean getA() {
      return this.a;
   }

   public final String getB() {
      return this.b;
   }

   public final String getBy() {
      return this.by;
   }

   public final double getCf() {
      return this.cf;
   }

   public final Map<String, Object> getChild() {
      return this.child;
   }

   public final String getCom() {
      return this.com;
   }

   public final int getCu() {
      return this.cu;
   }

   public final Timestamp getD() {
      return this.d;
   }

   public final boolean getDel() {
      return this.del;
   }

   public final long getDelta() {
      return this.delta;
   }

   public final boolean getE() {
      return this.e;
   }

   public final boolean getF() {
      return this.f;
   }

   public final String getI() {
      return this.i;
   }

   public final String getId() {
      return this.id;
   }

   public final String getItemId() {
      return this.itemId;
   }

   public final double getNf() {
      return this.nf;
   }

   public final int getNu() {
      return this.nu;
   }

   /**
    * Pins the Firestore property name to oId rather than leaving it to whatever name the mapper
    * would derive from the getter name getOId.
    */
   @PropertyName("oId")
   public final String getOId() {
      return this.oId;
   }

   public final double getOf() {
      return this.of;
   }

   public final int getOu() {
      return this.ou;
   }

   public final boolean getR() {
      return this.r;
   }

   public final String getRid() {
      return this.rid;
   }

   public final boolean getRm() {
      return this.rm;
   }

   public final boolean getS() {
      return this.s;
   }

   public final boolean getU() {
      return this.u;
   }

   public final void setA(boolean a) {
      this.a = a;
      // Boxed before put because child holds Objects; setCu, setDelta and the other primitive
      // setters do the same.
      Boolean boxed = a;
      this.child.put("a", boxed);
   }

   public final void setB(String b) {
      this.b = b;
      this.child.put("b", b);
   }

   public final void setBy(String by) {
      this.by = by;
      this.child.put("by", by);
   }

   public final void setCf(double cf) {
      this.cf = cf;
      Double boxed = cf;
      this.child.put("cf", boxed);
   }

   /**
    * Replaces the map wholesale instead of merging, so keys mirrored into the old map are dropped;
    * later setter calls write into the new one.
    */
   public final void setChild(Map<String, Object> child) {
      Intrinsics.h(child, "<set-?>");
      this.child = child;
   }

   public final void setCom(String com) {
      this.com = com;
      this.child.put("com", com);
   }

   public final void setCu(int cu) {
      this.cu = cu;
      Integer boxed = cu;
      this.child.put("cu", boxed);
   }

   public final void setD(Timestamp d) {
      this.d = d;
      this.child.put("d", d);
   }

   public final void setDel(boolean del) {
      this.del = del;
      Boolean boxed = del;
      this.child.put("del", boxed);
   }

   /**
    * Kept as long end to end, so a delta beyond the int range, such as 3000000000, survives both
    * in the field and in child.
    */
   public final void setDelta(long delta) {
      this.delta = delta;
      Long boxed = delta;
      this.child.put("delta", boxed);
   }

   public final void setE(boolean e) {
      this.e = e;
      Boolean boxed = e;
      this.child.put("e", boxed);
   }

   public final void setF(boolean f) {
      this.f = f;
      Boolean boxed = f;
      this.child.put("f", boxed);
   }

   public final void setI(String i) {
      this.i = i;
      this.child.put("i", i);
   }

   /**
    * Takes its id from x18.a.a() and routes it through setId(String), so the new id reaches child
    * too.
    */
   public final void setId() {
      this.setId(x18.a.a());
   }

   public final void setId(String value) {
      Intrinsics.h(value, "value");
      this.id = value;
      this.child.put("id", value);
   }

   public final void setItemId(String itemId) {
      this.itemId = itemId;
      this.child.put("itemId", itemId);
   }

   public final void setNf(double nf) {
      this.nf = nf;
      Double boxed = nf;
      this.child.put("nf", boxed);
   }

   public final void setNu(int nu) {
      this.nu = nu;
      Integer boxed = nu;
      this.child.put("nu", boxed);
   }

   /**
    * Shares the oId name with the getter so reads and writes map to the same document field.
    */
   @PropertyName("oId")
   public final void setOId(String value) {
      Intrinsics.h(value, "value");
      this.oId = value;
      this.child.put("oId", value);
   }

   public final void setOf(double of) {
      this.of = of;
      Double boxed = of;
      this.child.put("of", boxed);
   }

   public final void setOu(int ou) {
      this.ou = ou;
      Integer boxed = ou;
      this.child.put("ou", boxed);
   }

   public final void setR(boolean r) {
      this.r = r;
      Boolean boxed = r;
      this.child.put("r", boxed);
   }

   public final void setRid(String rid) {
      this.rid = rid;
      this.child.put("rid", rid);
   }

   public final void setRm(boolean rm) {
      this.rm = rm;
      Boolean boxed = rm;
      this.child.put("rm", boxed);
   }

   public final void setS(boolean s) {
      this.s = s;
      Boolean boxed = s;
      this.child.put("s", boxed);
   }

   public final void setU(boolean u) {
      this.u = u;
   }
}
