/*
 * Holds a token and a list of categories. Gson fills them from JSON through the annotated fields,
 * and the object is passed between Android components as a Parcelable. The parcel constructor
 * reads the token and then the list, in the same order writeToParcel writes them.
 */
package dorlelor.app.com.yesmadamservices.module.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.module.home.categories.Category;

public  class CategoryObject implements Parcelable {


     protected CategoryObject(Parcel in) {
          token = (String) in.readValue(String.class.getClassLoader());
          // readList adds into an existing list, so a fresh list is created first. A list written
          // as null reads back as this empty list, so after unparcelling categories is not null,
          // although a newly constructed object starts with null.
          categories = new ArrayList<>();
          in.readList(categories, Category.class.getClassLoader());
     }

     public CategoryObject() {
     }

     public static final Creator<CategoryObject> CREATOR = new Creator<CategoryObject>() {
          @Override
          public CategoryObject createFromParcel(Parcel in) {
               return new CategoryObject(in);
          }

          @Override
          public CategoryObject[] newArray(int size) {
               return new CategoryObject[size];
          }
     };

     public List<Category> getCategories() {
          return categories;
     }

     public void setCategories(List<Category> categories) {
          this.categories = categories;
     }

     @Expose
     @SerializedName("categories")
     private List<Category> categories = null;

     public String getToken() {
          return token;
     }

     public void setToken(String token) {
          this.token = token;
     }

     @Expose
     @SerializedName("token")
     private String token;

     @Override
     public int describeContents() {
          return 0;
     }

     @Override
     public void writeToParcel(Parcel dest, int flags) {
          // writeValue records the value's type, so a null token comes back as null.
          dest.writeValue(token);
          dest.writeList(categories);
     }
}
