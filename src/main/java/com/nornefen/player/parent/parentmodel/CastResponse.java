/*
 * Pairs an id with a list of CastModel entries; toString joins both with decoded labels.
 */
package com.nornefen.player.parent.parentmodel;

import java.util.List;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class CastResponse{
   public List<CastModel> cast;
   public int id;

   @Override
   public String toString() {
      return StringDecoder.decode("ScKit-ebe6c8cc15e48127e0751b37c5f19e593a1a5194c6ba2ceba5cf492c4e3a6777", "ScKit-f966d53b7a166427") +
              id +
              StringDecoder.decode("ScKit-c921d0bb52f1873faf3cac51169c12f4", "ScKit-f966d53b7a166427") + cast +
              '}';
   }

   /**
    * Unlike AppInfoModel's list getters, this returns the field as it is, so it can be null.
    */
   public List<CastModel> getCast() {
      return cast;
   }

   public int getId() {
      return id;
   }
}
