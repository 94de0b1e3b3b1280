/*
 * Lists the user's favourite items in a RecyclerView and lets each row open its details or be
 * deleted from the favourites on the server. The constructor reads the client id, parent id,
 * language and client image from the shared preference file once. These values steer the row
 * layout, colours, fonts and request parameters for the adapter's whole life. A row's delete icon
 * opens a confirmation dialog, and its yes button sends the delete request. On success the adapter
 * refetches the favourites to update the total and empty-state views held as static fields on
 * FavouritesActivity, then drops the row locally and shows a short-lived notice.
 */
package com.normemex.hp.menu.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.normemex.hp.menu.R;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavouritesAdapter extends RecyclerView.Adapter<FavouritesAdapter.MyViewHolder> implements Serializable {
    /**
     * The initial list is replaced in the constructor by the caller's own instance, so removals
     * after a delete change the caller's list too.
     */
    ArrayList<SubCategory> favourites = new ArrayList<>();
    Context context;
    /**
     * These are read once in the constructor. client_id picks layouts and colours, parent_id goes
     * into both requests, lang picks the font and the currency suffix, and client_image is the
     * fallback row picture.
     */
    String client_id, parent_id, lang, client_image;
    public static final String FILE = "myPref";
    /**
     * This stays null when lang is neither en nor ar.
     */
    Typeface typeface;
    ConnectionDetection connectionDetection;

    public FavouritesAdapter(Context context, ArrayList<SubCategory> favourites) {
        this.context = context;
        this.favourites = favourites;
        // A missing key yields an empty string, except lang, which defaults to en. An empty
        // client_id falls through to the default layout and styling everywhere.
        SharedPreferences preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        connectionDetection = new ConnectionDetection(context);
        client_id = preferences.getString("clientId", "");
        parent_id = preferences.getString("parent_id", "");
        lang = preferences.getString("lang", "en");
        client_image = preferences.getString("client_image", "");

        if (lang.equals("en")) {
            typeface = ResourcesCompat.getFont(context, R.font.amaranth_bold);
        }
        if (lang.equals("ar")) {
            typeface = ResourcesCompat.getFont(context, R.font.bein_black);
        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        // All rows share one view type, so the layout is chosen by client id alone: 12, 18, 22 and
        // 33 get favourite_layout2 to favourite_layout5 in that order, and any other id, an empty
        // one included, gets favourite_layout.
        if (client_id.equals("12")) {
            view = LayoutInflater.from(context).inflate(R.layout.favourite_layout2, parent, false);

            return new MyViewHolder(view);
        } else if (client_id.equals("18")) {
            view = LayoutInflater.from(context).inflate(R.layout.favourite_layout3, parent, false);

            return new MyViewHolder(view);
        } else if (client_id.equals("22")) {
            view = LayoutInflater.from(context).inflate(R.layout.favourite_layout4, parent, false);

            return new MyViewHolder(view);
        } else if (client_id.equals("33")) {
            view = LayoutInflater.from(context).inflate(R.layout.favourite_layout5, parent, false);

            return new MyViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.favourite_layout, parent, false);

            return new MyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        final SubCategory item = favourites.get(position);

        // Each field is written only when its value is non-null and non-empty. The texts are
        // emptied first, as holders are reused.
        holder.category_name.setText("");
        holder.desc.setText("");
        holder.size.setText("");
        holder.detailss.setText("");
        holder.details.setText("");
        holder.details1.setText("");
        holder.details2.setText("");
        if (item.getSub_category_name() != null && item.getSub_category_name().length() > 0) {
            holder.category_name.setText(item.getSub_category_name());
            holder.category_name.setTypeface(typeface);
        }

        if (item.getSub_category_desc() != null && item.getSub_category_desc().length() > 0) {
            holder.desc.setText(item.getSub_category_desc());
            holder.desc.setTypeface(typeface);

        }
        // With an item image, Glide loads it with 20-pixel rounded corners; without one, the
        // client image is loaded unrounded. A failed load shows dragonlogo for client 33 and
        // menuicon otherwise.
        if (item.getSub_category_image() != null && item.getSub_category_image().length() > 0) {

            if (client_id.equals("33")) {
                Glide.with(context.getApplicationContext()).load(item.getSub_category_image()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).error(R.drawable.dragonlogo).into(holder.img);
            } else {
                Glide.with(context.getApplicationContext()).load(item.getSub_category_image()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).error(R.drawable.menuicon).into(holder.img);
            }
        } else {

            if (client_id.equals("33")) {
                Glide.with(context.getApplicationContext()).load(client_image).error(R.drawable.dragonlogo).into(holder.img);
            } else {
                Glide.with(context.getApplicationContext()).load(client_image).error(R.drawable.menuicon).into(holder.img);
            }

        }

        // Size names are joined in list order with " | " between them, so sizes Small, Medium and
        // Large give "Small | Medium | Large". An entry or name that is null adds nothing.
        if (item.getSub_cat_sizes() != null && item.getSub_cat_sizes().size() > 0) {
            for (int i = 0; i < item.getSub_cat_sizes().size(); i++) {
                if (i == 0) {
                    if (item.getSub_cat_sizes().get(i) != null && item.getSub_cat_sizes().get(i).getSub_category_size_name() != null) {
                        holder.size.setText(item.getSub_cat_sizes().get(i).getSub_category_size_name());
                    }
                } else {
                    if (item.getSub_cat_sizes().get(i) != null && item.getSub_cat_sizes().get(i).getSub_category_size_name() != null) {
                        holder.size.append(" | " + item.getSub_cat_sizes().get(i).getSub_category_size_name());

                    }
                }

            }
            holder.size.setTypeface(typeface);

        }

        // Each label comes from a string resource, followed by " : " and the raw value; for
        // example, a quantity of 2 shows as the quantity label then " : 2".
        if (item.getQuantity() != null && item.getQuantity().length() > 0) {
            holder.detailss.setText(context.getResources().getString(R.string.quantity) + " : " + item.getQuantity());

        }

        if (item.getSub_category_total_price() != null && item.getSub_category_total_price().length() > 0) {
            // The price suffix follows the language: an Arabic suffix for ar and BD for any other
            // value, whereas the font is only set for en and ar.
            if (lang.equals("ar")) {

                holder.details.setText(context.getResources().getString(R.string.price) + " : " + item.getSub_category_total_price() + " " + "د.ب ");
            } else {
                holder.details.setText(context.getResources().getString(R.string.price) + " : " + item.getSub_category_total_price() + " " + "BD");

            }
        }

        if (item.getAddition_name() != null && item.getAddition_name().length() > 0) {
            holder.details1.setText(context.getResources().getString(R.string.addition) + " : " + item.getAddition_name());

        }

        if (item.getRemove_name() != null && item.getRemove_name().length() > 0) {
            holder.details2.setText(context.getResources().getString(R.string.without) + " : " + item.getRemove_name());

        }


    }

    @Override
    public int getItemCount() {

        return favourites.size();
    }


    /**
     * The holder is a non-static inner class, so it reads the adapter's typeface, client_id and
     * list directly. typeface is already set here because the adapter constructor runs before any
     * holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView category_name, desc, details, size, details1, details2, detailss;
        ImageView img;
        ImageView delete;
        View view;


        public MyViewHolder(View view) {
            super(view);
            category_name = view.findViewById(R.id.category_name);
            img = view.findViewById(R.id.img_grid_item);
            desc = view.findViewById(R.id.desc);
            details = view.findViewById(R.id.details);
            size = view.findViewById(R.id.size);
            delete = view.findViewById(R.id.delete);
            this.view = view.findViewById(R.id.view);
            details1 = view.findViewById(R.id.details1);
            details2 = view.findViewById(R.id.details2);
            detailss = view.findViewById(R.id.detailss);

            detailss.setTypeface(typeface);
            details1.setTypeface(typeface);
            details2.setTypeface(typeface);

            // The item's fav id is taken at click time and carried through the confirmation
            // dialog to the delete request. The row removed on success is found again by it.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // getLayoutPosition gives the row as it is currently drawn, so the fav id
                    // matches what the user tapped.
                    SubCategory item = favourites.get(getLayoutPosition());
                    showBottomSheet(item.getFav_id());


                }
            });

            // Client 9 gets dark grey price and size text, a yellow stripe background on the view
            // with id view, and the rub delete icon. Other clients keep the layout's styling.
            if (client_id.equals("9")) {
                details.setTextColor(context.getResources().getColor(R.color.darkgrey));
                size.setTextColor(context.getResources().getColor(R.color.darkgrey));
                this.view.setBackgroundResource(R.drawable.vertical_yellow_shape);
                delete.setImageResource(R.drawable.rub);
            }
            details.setTypeface(typeface);
            // A row click hands the item to DetailsActivity through the shared preference file
            // rather than the intent. The ids, name, description, image and a JSON array of its
            // sizes are written, with the parent category id under the key editor and fav set to
            // 1.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DetailsActivity.class);
                    SubCategory item = favourites.get(getAdapterPosition());
                    SharedPreferences preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("sub_category_id", item.getSub_category_id());
                    editor.putString("editor", item.getParent_category_id());
                    editor.putString("name", item.getSub_category_name());
                    editor.putString("desc", item.getSub_category_desc());
                    editor.putString("image", item.getSub_category_image());
                    editor.putString("fav", "1");
                    intent.putExtra("kkk", 1);
                    Gson gson = new Gson();
                    // Gson turns the size list into a JSON string so it fits a string preference;
                    // a null list is written as the text null.
                    String json = gson.toJson(item.getSub_cat_sizes());
                    editor.putString("sizes", json);
                    // commit writes synchronously, so the values are on disk before
                    // DetailsActivity is started and reads them.
                    editor.commit();
                    context.startActivity(intent);
                }
            });


        }
    }


    /**
     * Builds a confirmation dialog from delete_sheet on a transparent window, so only the layout's
     * own shape shows. The dialog ends up cancelable, so back or an outside tap closes it without
     * deleting. The id is captured by the yes listener for the request.
     */
    private void showBottomSheet(String id) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.delete_sheet);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCancelable(true);
        dialog.show();
        final Button yes = dialog.findViewById(R.id.yes);
        final Button no = dialog.findViewById(R.id.no);

        final TextView txt = dialog.findViewById(R.id.txt);
        txt.setText(context.getResources().getString(R.string.deletevaf));
        txt.setTypeface(typeface);

        yes.setTypeface(typeface);
        no.setTypeface(typeface);


        // Button colours follow the client id. 9 and 18 get primary-coloured text and 12, 22 and
        // 33 get white text, each on its own background shape. Any other id keeps the layout's
        // look.
        if (client_id.equals("9")) {
            yes.setBackgroundResource(R.drawable.curved_grey_field);
            no.setBackgroundResource(R.drawable.curved_grey_field);
            yes.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            no.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
        if (client_id.equals("12")) {
            yes.setBackgroundResource(R.drawable.blue_shape);
            no.setBackgroundResource(R.drawable.blue_shape);
            yes.setTextColor(context.getResources().getColor(R.color.white));
            no.setTextColor(context.getResources().getColor(R.color.white));           }
        if (client_id.equals("18")) {
            yes.setBackgroundResource(R.drawable.gun_shape);
            no.setBackgroundResource(R.drawable.gun_shape);
            yes.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            no.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }

        if (client_id.equals("22")) {
            yes.setBackgroundResource(R.drawable.beit_shape2);
            no.setBackgroundResource(R.drawable.beit_shape2);
            yes.setTextColor(context.getResources().getColor(R.color.white));
            no.setTextColor(context.getResources().getColor(R.color.white));
        }
        if (client_id.equals("33")) {
            yes.setBackgroundResource(R.drawable.bluee_shape);
            no.setBackgroundResource(R.drawable.bluee_shape);
            yes.setTextColor(context.getResources().getColor(R.color.white));
            no.setTextColor(context.getResources().getColor(R.color.white));
        }

        dialog.show();

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request runs asynchronously, so this dialog closes at once and the outcome
                // appears later in a separate dialog or toast.
                deleteFromFavourite(id);
                favourites.size();
                dialog.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });


    }

    /**
     * Sends the delete for one fav id under the stored parent id, but only when a connection is
     * detected; otherwise it shows a network error toast and changes nothing. On a reply of
     * success 1, it refreshes the totals and removes the row. Any other success value shows the
     * server's message. A null body, as Retrofit gives for an error status, shows a generic error
     * toast, and a transport failure shows the exception message.
     */
    private void deleteFromFavourite(String fav) {

        if (connectionDetection.isConnected()) {

            APIService service = RetrofitConfiguration.getClient(context).create(APIService.class);

            Log.d("idd", client_id + "bbbb");
            Log.d("b", fav + "bbb");

            Call<DeleteResponse> call = service.deleteFav(parent_id, fav);
            call.enqueue(new Callback<DeleteResponse>() {
                @Override
                public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                    DeleteResponse body = response.body();
                    if (body != null) {
                        if (body.getSuccess() == 1) {
                            // getHome only enqueues its request, so the refreshed total may arrive
                            // after the local removal below has already run.
                            getHome();

                            // The item must leave the list before notifyItemRemoved, so the
                            // adapter count already matches when RecyclerView asks for it. Its
                            // row is looked up now, as rows may have moved since the click.
                            for (int i = 0; i < favourites.size(); i++) {
                                if (fav.equals(favourites.get(i).getFav_id())) {
                                    favourites.remove(i);
                                    notifyItemRemoved(i);
                                }
                            }
                            // The notice reuses the congratulations layout with the done and
                            // deletedfromfav texts. Its title colour follows the client id: ids
                            // other than 9, 12 and 33 keep the layout's colour.
                            final Dialog dialog = new Dialog(context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.congratulations);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            dialog.setCancelable(true);
                            dialog.show();
                            TextView txt = dialog.findViewById(R.id.txt);
                            TextView txt1 = dialog.findViewById(R.id.txt1);
                            txt.setText(context.getResources().getString(R.string.done));
                            txt1.setText(context.getResources().getString(R.string.deletedfromfav));
                            txt.setTypeface(typeface);
                            txt1.setTypeface(typeface);

                            if (client_id.equals("9")) {
                                txt.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                            } else if (client_id.equals("12")) {
                                txt.setTextColor(context.getResources().getColor(R.color.blue));
                            } else if (client_id.equals("33")) {
                                txt.setTextColor(context.getResources().getColor(R.color.bluee));
                            }

                            dialog.show();

                            // A no-argument Handler binds to the calling thread's looper, and
                            // Retrofit on Android runs callbacks on the main thread. So the
                            // dismissal after 2000 ms also runs on the main thread.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                }
                            }, 2000);

                        } else {
                            // This is the same notice with the oops title and the server's message
                            // shown as given; the list is left untouched.
                            final Dialog dialog = new Dialog(context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.congratulations);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            dialog.setCancelable(true);
                            dialog.show();
                            TextView txt = dialog.findViewById(R.id.txt);
                            TextView txt1 = dialog.findViewById(R.id.txt1);
                            txt.setText(context.getResources().getString(R.string.oops));
                            txt1.setText(body.getMessage());
                            txt.setTypeface(typeface);
                            txt1.setTypeface(typeface);

                            if (client_id.equals("9")) {
                                txt.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                            } else if (client_id.equals("12")) {
                                txt.setTextColor(context.getResources().getColor(R.color.blue));
                            } else if (client_id.equals("33")) {
                                txt.setTextColor(context.getResources().getColor(R.color.bluee));
                            }


                            dialog.show();

                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                }
                            }, 2000);

                        }
                    } else {
                        // A null body leaves the list and the totals unchanged.
                        Toast.makeText(context, context.getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<DeleteResponse> call, Throwable t) {
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            });
        } else {

            Toast.makeText(context, context.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Refetches the favourites for the parent id in the current language, only to update
     * FavouritesActivity's static views; the returned products are not put into this adapter's
     * list. The total gets BD for en and an Arabic suffix for any other language.
     */
    private void getHome() {


        if (connectionDetection.isConnected()) {
            APIService service = RetrofitConfiguration.getClient(context).create(APIService.class);
            Call<SubCategoryResponse> call = service.getFav(parent_id, lang);
            call.enqueue(new Callback<SubCategoryResponse>() {
                @Override
                public void onResponse(Call<SubCategoryResponse> call, Response<SubCategoryResponse> response) {

                    SubCategoryResponse body = response.body();
                    if (body != null) {

                        if (lang.equals("en")) {
                            FavouritesActivity.total.setText(context.getResources().getString(R.string.total) + " : " + body.getTotal() + " " + "BD");
                        } else {
                            FavouritesActivity.total.setText(context.getResources().getString(R.string.total) + " : " + body.getTotal() + " " + "د.ب ");


                        }
                        // An empty product list switches the screen to its empty state: total,
                        // confirm and follow are hidden and no and clear are shown. A non-empty
                        // list leaves the visibilities as they were.
                        if (body.getProduct().size() == 0) {
                            FavouritesActivity.total.setVisibility(View.GONE);
                            FavouritesActivity.confirm.setVisibility(View.GONE);
                            FavouritesActivity.no.setVisibility(View.VISIBLE);
                            FavouritesActivity.clear.setVisibility(View.VISIBLE);
                            FavouritesActivity.follow.setVisibility(View.GONE);

                        }


                    } else {
                        Toast.makeText(context, R.string.errortry, Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<SubCategoryResponse> call, Throwable t) {
                    // A transport failure is only logged, so the total shown stays as it was.
                    Log.d("respooooonse", t.toString());

                }
            });

        } else {
            Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
        }
    }

}
