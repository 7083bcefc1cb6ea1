package com.google.a.d;

import com.google.json.internal.reflect.h;
import com.google.a.b.w;

final class b extends w {

   @Override
   public void a(a_2 reader) {
      // h readers handle this themselves through o().
      if(reader instanceof h) {
         ((h)reader).o();
      } else {
         // A cached value of 0 is first computed by access$5600.
         int p = reader.i;
         if(p == 0) {
            p = a_2.access$5600(reader);
         }

         // Only 12, 13 and 14 are accepted and replaced in reader.i. Anything else throws.
         if(p == 13) {
            reader.i = 9;
         } else if(p == 12) {
            reader.i = 8;
         } else {
            if(p != 14) {
               throw new IllegalStateException("Expected a name but was " + reader.f() + "  at line " + reader.v() + " column " + reader.w() + " path " + reader.q());
            }

            reader.i = 10;
         }

         return;
      }
   }
}
