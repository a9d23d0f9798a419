/*
 * Fetches home-screen data in goTopData and parses the JSON reply by hand into a MainRootEntry.
 * That entry holds msg, status, a list of top ads and a list of shops. Parsing errors are
 * swallowed, and onSuccess is called even when some or all fields could not be filled. Only a
 * Volley network error reaches onException.
 */
package com.velvovio.obsessive.exchange.interactor.impl;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.velvovio.obsessive.exchange.bean.ShopEntry;
import com.velvovio.obsessive.exchange.bean.main.MainRootEntry;
import com.velvovio.obsessive.exchange.interactor.MainFragmentInteractor;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.utils.volley.VolleyManager;
import com.velvovio.obsessive.library.utils.TLog;
import com.zaltarix.model.StoreTopAdModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainFragmentInteractorImpl implements MainFragmentInteractor {
	
	private BaseLoadedListener<Object> loadedListener = null;
	
	
	public MainFragmentInteractorImpl(BaseLoadedListener<Object> loadedListener) {
		this.loadedListener = loadedListener;
		
	}

	@Override
	public void goTopData(final String requestTag, String url,Map<String, String> params) {
		
		TLog.d(requestTag,url);
		VolleyManager.newInstance().MGsonPostRequest(requestTag,params, url, String.class,new Listener<String>(){

			@Override
			public void onResponse(String data) {
				// The entry is created before parsing so that whatever was filled before a failure
				// is still delivered.
				MainRootEntry response=new MainRootEntry();

				try{
					// The outer try covers msg, status, data, topad, width, height and the ad
					// array. A missing key among these skips everything after it. For example, a
					// reply without "topad" leaves both lists unset even if "shops" is present.
					JSONObject jo=new JSONObject(data);
					response.msg=jo.getString("msg");
					response.status=jo.getString("status");
					JSONObject dataJo=jo.getJSONObject("data");
					JSONObject topadJo=dataJo.getJSONObject("topad");
					String width=topadJo.getString("width");
					String height=topadJo.getString("height");
					// width and height are read once from the topad object and copied onto every
					// ad built below.
					JSONArray topadJoja=topadJo.getJSONArray("data");
					// The inner try swallows errors silently. One ad missing "img", "name", "type"
					// or "toid" discards the whole ad list, yet shop parsing still runs.
					try{
						List<StoreTopAdModel> storeTopAdModelList=new ArrayList<StoreTopAdModel>();
						for(int j=0;j<topadJoja.length();j++){
							JSONObject joj=topadJoja.getJSONObject(j);
							String img=joj.getString("img");
							String name=joj.getString("name");
							String type=joj.getString("type");
							String toid=joj.getString("toid");
							StoreTopAdModel storeTopAdModel=new StoreTopAdModel();
							storeTopAdModel.setImg(img);
							storeTopAdModel.setName(name);
							storeTopAdModel.type=type;
							storeTopAdModel.toid=toid;
							storeTopAdModel.width=width;
							storeTopAdModel.height=height;
							storeTopAdModelList.add(storeTopAdModel);
						}
						response.topadList=storeTopAdModelList;
					}catch (Exception e){

					}
					// This lookup is outside the inner try, so a missing "shops" array is caught
					// by the outer handler.
					JSONArray shops=dataJo.getJSONArray("shops");
					try {
						List<ShopEntry> shopEntryList = new ArrayList<>();
						for (int i = 0; i < shops.length(); i++) {

							ShopEntry en=new ShopEntry();
							JSONObject jo1=shops.getJSONObject(i);
							en.id=jo1.getString("id");
							en.name=jo1.getString("name");
							// Both keys fill type_name. When a shop has both "scope" and
							// "type_name", the later "type_name" wins.
							if (jo1.has("scope")){
								en.type_name=jo1.getString("scope");
							}
							if (jo1.has("type_name")){
								en.type_name=jo1.getString("type_name");
							}
							en.logo=jo1.getString("logo");
							en.area_val=jo1.getString("area_val");
							en.rank=jo1.getString("rank");
							en.comments_amount=jo1.getString("comments_amount");
							// "distance" is the only optional field besides scope/type_name. A
							// missing logo, area_val, rank or comments_amount throws and drops the
							// entire shop list.
							if (jo1.has("distance")){
								en.distance=jo1.getString("distance");
							}

							shopEntryList.add(en);
						}
						response.shopEntryList=shopEntryList;

					}catch (Exception e){e.printStackTrace();}
				}catch (Exception e){e.printStackTrace();}

				// This is reached after any parse failure too, so the listener must handle null or
				// partially filled lists.
				loadedListener.onSuccess(requestTag, response);
				
				
         }
			
			
		}, new ErrorListener(){

			@Override
			public void onErrorResponse(VolleyError error) {
				loadedListener.onException(error.getMessage());
			}
			
		});
	}

}
