/*
 * Shared, stateless RxJava Function used in flatMap. It casts the value to ApiResponse and returns
 * FindHomeFragment.fetchCurrentUser, so a saved menu order is followed by a user fetch.
 */
package com.ralvetix.business.find.ui;

import com.elviren.jewelry.api.ApiResponse;

import io.reactivex.functions.Function;

final class UserBodyExtractor implements Function {
   private static final UserBodyExtractor instance = new UserBodyExtractor();

   private UserBodyExtractor() {
   }


   public static Function getInstance() {
      return instance;
   }

   @Override
   public Object apply(Object response) throws Exception {
      return FindHomeFragment.fetchCurrentUser((ApiResponse) response);
   }
}
