/*
 * A BaseRequest whose method name is always GET.
 */
package com.synevik.library;

public class GetRequest extends BaseRequest {
   public GetRequest(RequestTarget target, RequestContext context) {
      super(target, context);
   }

   public String getMethod() {
      return "GET";
   }
}
