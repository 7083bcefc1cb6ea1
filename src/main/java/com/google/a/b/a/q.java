package com.google.a.b.a;

import com.google.a.ag;
import com.google.a.ai;
import com.google.a.i;
import com.google.a.j;
import com.google.a.b.ah;
import com.google.a.b.f;
import com.google.a.b.u;
import com.google.a.c.a_2;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Builds adapters by reflection. Each serializable or deserializable field is bound under its JSON
 * name, and field names are collected up the class hierarchy to Object.
 */
public final class q implements ai {
   private final f a;
   private final i b;
   private final u c;

   public q(f constructorConstructor, i fieldNamingPolicy, u excluder) {
      this.a = constructorConstructor;
      this.b = fieldNamingPolicy;
      this.c = excluder;
   }


   static boolean a(Field f, boolean serialize, u excluder) {
      return !excluder.a(f.getType(), serialize) && !excluder.a(f, serialize);
   }

   /**
    * The primitive flag comes from the field's raw type. r uses it to skip assigning a null read
    * value to a primitive field.
    */
   private t a(final j context, final Field field, final String name, final a_2<?> fieldType, boolean serialize, boolean deserialize) {
      boolean primitive = ah.a((Type) fieldType.a());
      return new r(this, name, serialize, deserialize, context, field, fieldType, primitive);
   }

   @Override
   public <T> ag<T> a(j gson, a_2<T> type) {
      Class<? super T> raw = type.a();
      // Raw types that are not Object subtypes (primitives) are declined with null.
      if (!Object.class.isAssignableFrom(raw)) {
         return null;
      }

      com.google.a.b.ag constructor = this.a.a(type);
      return new s<T>(constructor, this.a(gson, type, raw));
   }

   public boolean a(Field f, boolean serialize) {
      return a(f, serialize, this.c);
   }

   private List<String> a(Field f) {
      return a(this.b, f);
   }

   /**
    * Index 0 is the name used when writing. Without the annotation it is the naming policy's
    * single name. With it, the annotation's value comes first and its alternates follow in order.
    */
   static List<String> a(i fieldNamingPolicy, Field f) {
      com.google.a.a.c serializedName = f.getAnnotation(com.google.a.a.c.class);
      List<String> fieldNames = new LinkedList<String>();
      if (serializedName == null) {
         fieldNames.add(fieldNamingPolicy.a(f));
      } else {
         fieldNames.add(serializedName.a());
         for (String alternate : serializedName.b()) {
            fieldNames.add(alternate);
         }
      }

      return fieldNames;
   }

   private Map<String, t> a(j context, a_2<?> type, Class<?> raw) {
      Map<String, t> result = new LinkedHashMap<String, t>();
      // An interface declares no instance fields, so the map stays empty.
      if (raw.isInterface()) {
         return result;
      } else {
         Type declaredType = type.b();

         // walk up the class hierarchy
         while (raw != Object.class) {
            for (Field field : raw.getDeclaredFields()) {
               boolean serialize = this.a(field, true);
               boolean deserialize = this.a(field, false);
               if (serialize || deserialize) {
                  // Needed so private fields can be read and written.
                  field.setAccessible(true);
                  Type fieldType = com.google.a.b.b.a(type.b(), raw, field.getGenericType());
                  List<String> fieldNames = this.a(field);
                  t previous = null;
                  for (int i = 0; i < fieldNames.size(); i++) {
                     String name = fieldNames.get(i);
                     // alternate names are only used for deserialization
                     if (i != 0) {
                        serialize = false;
                     }

                     t boundField = this.a(context, field, name, a_2.a(fieldType), serialize, deserialize);
                     t replaced = result.put(name, boundField);
                     // Only the first entry a put displaced is kept. A clash with another field,
                     // or between two names of this field, throws once all its names are in.
                     if (previous == null) {
                        previous = replaced;
                     }
                  }

                  if (previous != null) {
                     throw new IllegalArgumentException(declaredType + " declares multiple JSON fields named " + previous.g);
                  }
               }
            }

            // Move to the superclass, resolved against the current type. A superclass field whose
            // name is already bound triggers the duplicate check above.
            type = a_2.a(com.google.a.b.b.a(type.b(), raw, raw.getGenericSuperclass()));
            raw = type.a();
         }

         return result;
      }
   }

   /**
    * Static bridge that lets r reach the private adapter lookup below.
    */
   static ag<?> access$4300(q factory, j context, Field field, a_2<?> fieldType) {
      return factory.a(context, field, fieldType);
   }

   /**
    * An adapter from the field's annotation wins when g.a returns one. Otherwise the context
    * supplies it.
    */
   private ag<?> a(j context, Field field, a_2<?> fieldType) {
      com.google.a.a.b annotation = field.getAnnotation(com.google.a.a.b.class);
      if (annotation != null) {
         ag<?> fieldAdapter = g.a(this.a, context, fieldType, annotation);
         if (fieldAdapter != null) {
            return fieldAdapter;
         }
      }

      return context.a(fieldType);
   }
}
