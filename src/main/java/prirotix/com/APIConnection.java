package prirotix.com;

import android.content.Context;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * Posts a JSON body to a URL and hands the reply to jsonparsing. Inputs and results are kept in
 * static fields, so each call replaces the previous call's values.
 */
public class APIConnection {
        
        public static Context conn;
        
        static DefaultHttpClient httpClient;
    static HttpContext localContext;

    public static int status = 0;

    public static String line, jsonValue, urlString;
    
    public static void getAPICon(Context con, String URLval, String Jsonval)
    {
    conn =con;
    
    // Reset on every call. It is set to 1 when the server answers with a status other than 200
    // or the request fails.
    status =0;
    urlString = URLval;
    jsonValue = Jsonval;
    
    HttpParams myParams = new BasicHttpParams();
    HttpConnectionParams.setConnectionTimeout(myParams, 10000);
    HttpConnectionParams.setSoTimeout(myParams, 10000);
    httpClient = new DefaultHttpClient(myParams);
    localContext = new BasicHttpContext(); 
    
    System.out.println("get request");

    try  
    {
        // HttpPost module to get the API data
        HttpPost httpost = new HttpPost(urlString);
        
        // Set the http headers
        httpost.setHeader("Accept", "application/json");
        httpost.setHeader("Content-Type", "application/json");
        System.out.println("setting http post");
        BasicHttpEntity be = new BasicHttpEntity();
        byte[] bytes = jsonValue.getBytes();
        be.setContent(new ByteArrayInputStream(bytes));
        System.out.println("setting http post2");
        httpost.setEntity(be);
        System.out.println("setting http post3");
        HttpResponse response = httpClient.execute(httpost);
        
        System.out.println("setting http post4");
        InputStream content = response.getEntity().getContent();
        StatusLine s = response.getStatusLine();
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(content, "UTF-8"));
        
        // Check the HTTP Response Status.
        // Anything other than 200 is treated as an error
        if(s.getStatusCode()!= HttpStatus.SC_OK){
            status =1;
            Intent nt = new Intent(con,findbar_screen.class);
            con.startActivity(nt);
        }
      
        //Read the json data
        StringBuilder sb = new StringBuilder();
        // readLine strips line breaks, so each line gets "\n" back. An empty body gives an empty
        // string.
        while ((line = reader.readLine()) != null) {
            sb.append(line + "\n");
        }
        System.out.println("The return value is: " + sb);
        jsonValue = sb.toString();
        //Call the json parsing and set the json value, unless the server answered with an error
        if(status ==0)
            jsonparsing.getjson(jsonValue,conn);
    } 
    catch (ClientProtocolException e) 
    {
        // HTTP protocol error
        status =1;
        con.startActivity(new Intent(con,findbar_screen.class));
    } 
    catch (Exception e)  
    {
       // Any other, e.g IO exception while calling the http method.  
        status =1;
        con.startActivity(new Intent(con,findbar_screen.class));
    }
    // Release the connection manager
    httpClient.getConnectionManager().shutdown();

    }
}
