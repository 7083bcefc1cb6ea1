package com.google.a.b.a;

import com.google.a.ag;
import com.google.a.j;

import java.io.IOException;
import java.lang.reflect.Field;

class r extends t {
   final q f;
   final j b;
   final Field c;
   final com.google.a.c.a_2 d;
   final boolean e;
   final ag<?> a;


   r(q factory, String name, boolean serialize, boolean deserialize, j gson, Field field, com.google.a.c.a_2 fieldType, boolean primitive) {
      super(name, serialize, deserialize);
      this.f = factory;
      this.b = gson;
      this.c = field;
      this.d = fieldType;
      this.e = primitive;
      this.a = q.access$4300(factory, gson, field, fieldType);
   }

   @Override
   void a(com.google.a.d.a_2 reader, Object value) throws IllegalAccessException {
      Object fieldValue = this.a.b(reader);
      if (fieldValue != null || !this.e) {
         this.c.set(value, fieldValue);
      }

   }

   @Override
   void a(com.google.a.d.d writer, Object value) throws IOException, IllegalAccessException {
      Object v = this.c.get(value);
      y adapter = new y(this.b, this.a, this.d.b());
      adapter.a(writer, v);
   }

   @Override
   public boolean a(Object value) throws IllegalAccessException {
      return this.h && this.c.get(value) != value;
   }
}
