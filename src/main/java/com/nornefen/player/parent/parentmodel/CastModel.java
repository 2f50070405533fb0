/*
 * Carries one cast credit as public fields, each also exposed through a read-only getter, with no
 * setters. Unset numeric fields stay 0, adult stays false and strings stay null. toString builds a
 * one-line dump by concatenating label strings from StringDecoder with every field value in a
 * fixed order. That order differs from the order of the field declarations. A null string field
 * appears there as the text "null", because that is what Java string concatenation gives.
 */
package com.nornefen.player.parent.parentmodel;

import java.io.Serializable;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class CastModel implements Serializable {
   public boolean adult;
   public float popularity;
   public int gender;
   public String name;
   public String profile_path;
   public int cast_id;
   public String character;
   public String credit_id;
   public int order;
   public int id;
   public String known_for_department;
   public String original_name;

   @Override
   public String toString() {
      // Each String field value is followed by a quote character, and the whole text closes with
      // '}'; a change to the field list needs a matching change to this chain.
      return StringDecoder.decode("ScKit-799083e4211b8b4b6316dbaf32f85d4552ac98c6b6d8f09fdc54472a43e45064", "ScKit-567b2ad95b7a270c") + adult +
              '\'' + StringDecoder.decode("ScKit-fcafbb5cbfbfff881af7e832689547e3", "ScKit-567b2ad95b7a270c") + gender + StringDecoder.decode("ScKit-a708ac92eb51db1f671d6343adbb50d0", "ScKit-567b2ad95b7a270c") + id + StringDecoder.decode("ScKit-e65105830c61db7edca46fa07826786bb167e611d0e75b575be5a01664941895", "ScKit-567b2ad95b7a270c") + known_for_department + '\'' + StringDecoder.decode("ScKit-6504ea8890dc6afcad5b8c8970f76018", "ScKit-567b2ad95b7a270c") + name + '\'' + StringDecoder.decode("ScKit-4fe029245f8490dc69d32e9b32a5e2c752ac98c6b6d8f09fdc54472a43e45064", "ScKit-567b2ad95b7a270c") + original_name + '\'' + StringDecoder.decode("ScKit-2b012b7a4dee56257896f9cd5751bcaa", "ScKit-567b2ad95b7a270c") + popularity + StringDecoder.decode("ScKit-7426dbe4eead75a13525ec9dbca5241004c869c1dee7e7a7f8627f7c6ff1384d", "ScKit-567b2ad95b7a270c") + profile_path + '\'' + StringDecoder.decode("ScKit-b31875b6e6196b617c8036b78ee55ced", "ScKit-567b2ad95b7a270c") + cast_id + StringDecoder.decode("ScKit-3a28b161397eaca75973d4923b64bba1", "ScKit-567b2ad95b7a270c") + character + '\'' + StringDecoder.decode("ScKit-7ece372666946c564dfab01e21aaea07", "ScKit-567b2ad95b7a270c") + credit_id + '\'' + StringDecoder.decode("ScKit-9d60c097f8f1c2e0678a601cfd51280c", "ScKit-567b2ad95b7a270c") + order +
              '}';
   }

   public int getCast_id() {
      return cast_id;
   }

   public String getCharacter() {
      return character;
   }

   public String getCredit_id() {
      return credit_id;
   }

   public int getGender() {
      return gender;
   }

   public int getId() {
      return id;
   }

   public String getKnown_for_department() {
      return known_for_department;
   }

   public String getName() {
      return name;
   }

   public int getOrder() {
      return order;
   }

   public String getOriginal_name() {
      return original_name;
   }

   public float getPopularity() {
      return popularity;
   }

   public String getProfile_path() {
      return profile_path;
   }

   /**
    * This boolean getter uses the is prefix, unlike the get prefix on the others.
    */
   public boolean isAdult() {
      return adult;
   }
}
