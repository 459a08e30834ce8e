/*
 * Holds one nested record as plain mutable data: an outer object with a text code, a message and a
 * single ResultBean, which nests an AttrInfoBean of attribute and stock lists, a list of
 * GalleryImgBean images and, under each stock entry, a list of StairPricesBean tiers. Every method
 * reads or writes exactly one field, with no validation, defaults, copying or derived values, so
 * nothing keeps fields consistent with each other. Objects start empty and are filled by setters
 * in any order; unset references read back as null, unset ints and doubles as zero.
 */
package com.android.hellolive.find.bean;

import java.util.List;

/**
 * The top-level envelope. code is a String here, so comparing it against an expected value needs
 * equals rather than ==, and a code that was never set reads as null, not zero.
 */
public class CheShi {

    private String code;
    private String message;
    /**
     * Holds a single object, not a list, and nothing initialises it, so callers must null-check it
     * before reaching any nested field.
     */
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * A flat record of one item's details. Fields typed Object, such as freight, crawl_url,
     * stair_prices and couponlist, accept whatever is assigned, so a reader must test with
     * instanceof before casting, or risk a ClassCastException, and must also allow for null.
     */
    public static class ResultBean {

        /**
         * Primitive int fields read 0 when never set, so a reader cannot tell an absent value from
         * a real zero; only a change to Integer would make that difference visible.
         */
        private int id;
        private int pro_type_id;
        /**
         * min_limit and src_min_limit are separate ints; nothing copies one into the other or
         * compares them.
         */
        private int min_limit;
        private int cateid;
        private int permission_status;
        private Object freight;
        /**
         * weight is a double, so equality tests after arithmetic can fail from rounding: 0.1 + 0.2
         * == 0.3 is false in Java.
         */
        private double weight;
        private int collcount;
        private int store_id;
        private String bigimage;
        private String region_name;
        private int sales;
        private String name;
        private int src_min_limit;
        private String sub_title;
        private int isdown;
        private String product_number;
        private Object crawl_url;
        private String storeName;
        /**
         * starttime is an int, so it cannot hold a value above 2147483647; widening it to long
         * also changes the getter and setter signatures that callers use.
         */
        private int starttime;
        private String share_info;
        private String user_phone_area;
        /**
         * user_phone_area is a String, but user_phone, user_email and user_contactname are Object,
         * so only the first can be used as text directly; the others need a type check first.
         */
        private Object user_phone;
        private Object user_email;
        private Object user_contactname;
        private String coutryname;
        private int is_stocking;
        /**
         * stock_qty and stock are independent ints; setting one leaves the other unchanged, so
         * code that reads one must not assume the other matches.
         */
        private int stock_qty;
        private int stock;
        private String sourcefrom;
        private String stock_type;
        /**
         * This product_moq is separate from the product_moq on each AttrStockListBean; nothing
         * copies or compares the two.
         */
        private int product_moq;
        private String url;
        /**
         * Typed Object here, whereas AttrStockListBean.stair_prices is a List of StairPricesBean,
         * so one cannot be assigned to the other without a cast.
         */
        private Object stair_prices;
        private int is_com_product;
        private String papp;
        /**
         * Prices in ResultBean are kept only as Strings with no numeric counterpart, so arithmetic
         * on them needs parsing, and Double.parseDouble throws NumberFormatException on text that
         * is not a plain number.
         */
        private String price_strformat;
        private String pricespe_strformat;
        private String vip_pricespe_strformat;
        /**
         * Starts with a capital V unlike its neighbours; reflection sees the field under this
         * capitalised name, while the accessors are getVip_price_name and setVip_price_name.
         */
        private String Vip_price_name;
        private String price_currency;
        private Object old_price;
        private int vip_level;
        private int is_floor_price;
        private int is_promotion;
        private Object price_name;
        private String nomename;
        private Object couponlist;
        /**
         * Each buttonN String is paired by name with a buttonN_action String, but they are
         * separate fields, so setting one of a pair never sets the other.
         */
        private int button_top_right;
        private String button1;
        private String button1_action;
        private String button2;
        private String button2_action;
        private String button3;
        private String button3_action;
        /**
         * is_VIP, is_forvip and vip_level are independent ints; nothing derives one from another
         * or limits any of them to 0 and 1.
         */
        private int is_VIP;
        private int is_forvip;
        /**
         * goods_property, nome_list and new_nome_list are all Object, so whatever shape was
         * assigned comes back unchanged and must be checked before use.
         */
        private Object goods_property;
        private Object nome_list;
        private String wantbuy_info;
        private String wantbuy_tel;
        private int roomId;
        private String consult;
        private String share;
        private String product_industrial;
        private String share_link;
        private String stock_msg;
        /**
         * Capitalised like Vip_price_name; reflection sees it as Business_sample.
         */
        private Object Business_sample;
        private Object new_nome_list;
        private String measure;
        private int purchase_start;
        private int is_presell;
        private int is_onship;
        private String vip_discount;
        /**
         * Capitalised field holding the nested attribute data; it stays null until setAttrInfo is
         * called.
         */
        private AttrInfoBean AttrInfo;
        /**
         * Null until set; an empty list and null are different states, and callers iterating it
         * must handle both.
         */
        private List<GalleryImgBean> gallery_img;

        public String getPrice_currency() {
            return price_currency;
        }

        public void setPrice_currency(String price_currency) {
            this.price_currency = price_currency;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPro_type_id() {
            return pro_type_id;
        }

        public void setPro_type_id(int pro_type_id) {
            this.pro_type_id = pro_type_id;
        }

        public int getMin_limit() {
            return min_limit;
        }

        public void setMin_limit(int min_limit) {
            this.min_limit = min_limit;
        }

        public int getCateid() {
            return cateid;
        }

        public void setCateid(int cateid) {
            this.cateid = cateid;
        }

        public int getPermission_status() {
            return permission_status;
        }

        public void setPermission_status(int permission_status) {
            this.permission_status = permission_status;
        }

        /**
         * Returns the stored Object exactly as assigned, possibly null, with no conversion.
         */
        public Object getFreight() {
            return freight;
        }

        public void setFreight(Object freight) {
            this.freight = freight;
        }

        /**
         * Returns the raw double; for example a stored 0.0 may mean either a real zero or a weight
         * that was never set.
         */
        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public String getBigimage() {
            return bigimage;
        }

        public void setBigimage(String bigimage) {
            this.bigimage = bigimage;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public int getSales() {
            return sales;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSrc_min_limit() {
            return src_min_limit;
        }

        public void setSrc_min_limit(int src_min_limit) {
            this.src_min_limit = src_min_limit;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public int getIsdown() {
            return isdown;
        }

        public void setIsdown(int isdown) {
            this.isdown = isdown;
        }

        public String getProduct_number() {
            return product_number;
        }

        public void setProduct_number(String product_number) {
            this.product_number = product_number;
        }

        public Object getCrawl_url() {
            return crawl_url;
        }

        public void setCrawl_url(Object crawl_url) {
            this.crawl_url = crawl_url;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public int getStarttime() {
            return starttime;
        }

        public void setStarttime(int starttime) {
            this.starttime = starttime;
        }

        public String getShare_info() {
            return share_info;
        }

        public void setShare_info(String share_info) {
            this.share_info = share_info;
        }

        public String getUser_phone_area() {
            return user_phone_area;
        }

        public void setUser_phone_area(String user_phone_area) {
            this.user_phone_area = user_phone_area;
        }

        public Object getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(Object user_phone) {
            this.user_phone = user_phone;
        }

        public Object getUser_email() {
            return user_email;
        }

        public void setUser_email(Object user_email) {
            this.user_email = user_email;
        }

        public Object getUser_contactname() {
            return user_contactname;
        }

        public void setUser_contactname(Object user_contactname) {
            this.user_contactname = user_contactname;
        }

        public String getCoutryname() {
            return coutryname;
        }

        public void setCoutryname(String coutryname) {
            this.coutryname = coutryname;
        }

        public int getIs_stocking() {
            return is_stocking;
        }

        public void setIs_stocking(int is_stocking) {
            this.is_stocking = is_stocking;
        }

        public int getStock_qty() {
            return stock_qty;
        }

        public void setStock_qty(int stock_qty) {
            this.stock_qty = stock_qty;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getSourcefrom() {
            return sourcefrom;
        }

        public void setSourcefrom(String sourcefrom) {
            this.sourcefrom = sourcefrom;
        }

        public String getStock_type() {
            return stock_type;
        }

        public void setStock_type(String stock_type) {
            this.stock_type = stock_type;
        }

        public int getProduct_moq() {
            return product_moq;
        }

        public void setProduct_moq(int product_moq) {
            this.product_moq = product_moq;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getCollcount() {
            return collcount;
        }

        public void setCollcount(int collcount) {
            this.collcount = collcount;
        }

        public Object getStair_prices() {
            return stair_prices;
        }

        public void setStair_prices(Object stair_prices) {
            this.stair_prices = stair_prices;
        }

        public int getIs_com_product() {
            return is_com_product;
        }

        public void setIs_com_product(int is_com_product) {
            this.is_com_product = is_com_product;
        }

        public String getPapp() {
            return papp;
        }

        public void setPapp(String papp) {
            this.papp = papp;
        }

        public String getPrice_strformat() {
            return price_strformat;
        }

        public void setPrice_strformat(String price_strformat) {
            this.price_strformat = price_strformat;
        }

        public String getPricespe_strformat() {
            return pricespe_strformat;
        }

        public void setPricespe_strformat(String pricespe_strformat) {
            this.pricespe_strformat = pricespe_strformat;
        }

        public String getVip_pricespe_strformat() {
            return vip_pricespe_strformat;
        }

        public void setVip_pricespe_strformat(String vip_pricespe_strformat) {
            this.vip_pricespe_strformat = vip_pricespe_strformat;
        }

        public Object getOld_price() {
            return old_price;
        }

        public void setOld_price(Object old_price) {
            this.old_price = old_price;
        }

        public int getVip_level() {
            return vip_level;
        }

        public void setVip_level(int vip_level) {
            this.vip_level = vip_level;
        }

        public int getIs_floor_price() {
            return is_floor_price;
        }

        public void setIs_floor_price(int is_floor_price) {
            this.is_floor_price = is_floor_price;
        }

        public int getIs_promotion() {
            return is_promotion;
        }

        public void setIs_promotion(int is_promotion) {
            this.is_promotion = is_promotion;
        }

        public Object getPrice_name() {
            return price_name;
        }

        public void setPrice_name(Object price_name) {
            this.price_name = price_name;
        }

        public String getNomename() {
            return nomename;
        }

        public void setNomename(String nomename) {
            this.nomename = nomename;
        }

        public Object getCouponlist() {
            return couponlist;
        }

        public void setCouponlist(Object couponlist) {
            this.couponlist = couponlist;
        }

        public int getButton_top_right() {
            return button_top_right;
        }

        public void setButton_top_right(int button_top_right) {
            this.button_top_right = button_top_right;
        }

        public String getButton1() {
            return button1;
        }

        public void setButton1(String button1) {
            this.button1 = button1;
        }

        public String getButton1_action() {
            return button1_action;
        }

        public void setButton1_action(String button1_action) {
            this.button1_action = button1_action;
        }

        public String getButton2() {
            return button2;
        }

        public void setButton2(String button2) {
            this.button2 = button2;
        }

        public String getButton2_action() {
            return button2_action;
        }

        public void setButton2_action(String button2_action) {
            this.button2_action = button2_action;
        }

        public String getButton3() {
            return button3;
        }

        public void setButton3(String button3) {
            this.button3 = button3;
        }

        public String getButton3_action() {
            return button3_action;
        }

        public void setButton3_action(String button3_action) {
            this.button3_action = button3_action;
        }

        public String getVip_price_name() {
            return Vip_price_name;
        }

        /**
         * The assignment has no this. and reaches the field only because the parameter differs in
         * case; renaming the parameter to Vip_price_name would make it assign to itself and leave
         * the field null.
         */
        public void setVip_price_name(String vip_price_name) {
            Vip_price_name = vip_price_name;
        }

        public int getIs_VIP() {
            return is_VIP;
        }

        public void setIs_VIP(int is_VIP) {
            this.is_VIP = is_VIP;
        }

        public Object getGoods_property() {
            return goods_property;
        }

        public void setGoods_property(Object goods_property) {
            this.goods_property = goods_property;
        }

        public Object getNome_list() {
            return nome_list;
        }

        public void setNome_list(Object nome_list) {
            this.nome_list = nome_list;
        }

        public String getWantbuy_info() {
            return wantbuy_info;
        }

        public void setWantbuy_info(String wantbuy_info) {
            this.wantbuy_info = wantbuy_info;
        }

        public String getWantbuy_tel() {
            return wantbuy_tel;
        }

        public void setWantbuy_tel(String wantbuy_tel) {
            this.wantbuy_tel = wantbuy_tel;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public String getConsult() {
            return consult;
        }

        public void setConsult(String consult) {
            this.consult = consult;
        }

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public String getProduct_industrial() {
            return product_industrial;
        }

        public void setProduct_industrial(String product_industrial) {
            this.product_industrial = product_industrial;
        }

        public String getShare_link() {
            return share_link;
        }

        public void setShare_link(String share_link) {
            this.share_link = share_link;
        }

        public String getStock_msg() {
            return stock_msg;
        }

        public void setStock_msg(String stock_msg) {
            this.stock_msg = stock_msg;
        }

        public Object getBusiness_sample() {
            return Business_sample;
        }

        /**
         * Uses this. explicitly, so the field is still written even if the parameter is renamed to
         * match it exactly.
         */
        public void setBusiness_sample(Object business_sample) {
            this.Business_sample = business_sample;
        }

        public Object getNew_nome_list() {
            return new_nome_list;
        }

        public void setNew_nome_list(Object new_nome_list) {
            this.new_nome_list = new_nome_list;
        }

        public String getMeasure() {
            return measure;
        }

        public void setMeasure(String measure) {
            this.measure = measure;
        }

        public int getPurchase_start() {
            return purchase_start;
        }

        public void setPurchase_start(int purchase_start) {
            this.purchase_start = purchase_start;
        }

        public int getIs_presell() {
            return is_presell;
        }

        public void setIs_presell(int is_presell) {
            this.is_presell = is_presell;
        }

        public int getIs_onship() {
            return is_onship;
        }

        public void setIs_onship(int is_onship) {
            this.is_onship = is_onship;
        }

        public int getIs_forvip() {
            return is_forvip;
        }

        public void setIs_forvip(int is_forvip) {
            this.is_forvip = is_forvip;
        }

        public String getVip_discount() {
            return vip_discount;
        }

        public void setVip_discount(String vip_discount) {
            this.vip_discount = vip_discount;
        }

        /**
         * Returns the stored AttrInfoBean itself, so changes made through it are seen by every
         * other holder of this ResultBean.
         */
        public AttrInfoBean getAttrInfo() {
            return AttrInfo;
        }

        public void setAttrInfo(AttrInfoBean AttrInfo) {
            this.AttrInfo = AttrInfo;
        }

        /**
         * Returns the live list, not a copy; adding or removing entries through it changes this
         * ResultBean.
         */
        public List<GalleryImgBean> getGallery_img() {
            return gallery_img;
        }

        /**
         * Stores the caller's list by reference, so later changes the caller makes to that list
         * show up here too.
         */
        public void setGallery_img(List<GalleryImgBean> gallery_img) {
            this.gallery_img = gallery_img;
        }

        /**
         * Groups two independent lists: AttrList entries, each with Text, Value and an ItemList of
         * Text/Value pairs, and AttrStockList entries with their own stock data; nothing here
         * links an entry of one list to the other, so any matching is left to callers.
         */
        public static class AttrInfoBean {
            private List<AttrListBean> AttrList;
            private List<AttrStockListBean> AttrStockList;

            public List<AttrListBean> getAttrList() {
                return AttrList;
            }

            public void setAttrList(List<AttrListBean> AttrList) {
                this.AttrList = AttrList;
            }

            public List<AttrStockListBean> getAttrStockList() {
                return AttrStockList;
            }

            public void setAttrStockList(List<AttrStockListBean> AttrStockList) {
                this.AttrStockList = AttrStockList;
            }

            public static class AttrListBean {

                /**
                 * Text and Value are separate Strings; the setters accept null or any value, and
                 * nothing keeps Value unique across the list.
                 */
                private String Text;
                private String Value;
                private List<ItemListBean> ItemList;

                public String getText() {
                    return Text;
                }

                public void setText(String Text) {
                    this.Text = Text;
                }

                public String getValue() {
                    return Value;
                }

                public void setValue(String Value) {
                    this.Value = Value;
                }

                public List<ItemListBean> getItemList() {
                    return ItemList;
                }

                /**
                 * Stores the given list by reference; passing null clears it, and getItemList then
                 * returns null.
                 */
                public void setItemList(List<ItemListBean> ItemList) {
                    this.ItemList = ItemList;
                }

                /**
                 * Same Text/Value shape as its parent but with no further list, so the nesting
                 * ends at this level.
                 */
                public static class ItemListBean {

                    private String Text;
                    private String Value;

                    public String getText() {
                        return Text;
                    }

                    public void setText(String Text) {
                        this.Text = Text;
                    }

                    public String getValue() {
                        return Value;
                    }

                    public void setValue(String Value) {
                        this.Value = Value;
                    }
                }
            }
            /**
             * One stock entry with its own count, minimum quantity, price text and tier list; its
             * img_url is Object while GalleryImgBean.img_url is a String, so the two are read
             * differently.
             */
            public static class AttrStockListBean {
                private int stock_id;
                /**
                 * values_all and attr_name are plain Strings with no parsing here; any structure
                 * inside them is for callers to interpret.
                 */
                private String values_all;
                private String product_sku;
                /**
                 * An int that reads 0 when never set, indistinguishable from an explicit 0.
                 */
                private int stock_num;
                private Object img_url;
                private int product_moq;
                private String price_sku;
                private int is_suit;
                private String attr_name;
                private List<StairPricesBean> stair_prices;


                public int getStock_id() {
                    return stock_id;
                }

                public void setStock_id(int stock_id) {
                    this.stock_id = stock_id;
                }

                public String getValues_all() {
                    return values_all;
                }

                public void setValues_all(String values_all) {
                    this.values_all = values_all;
                }

                public String getProduct_sku() {
                    return product_sku;
                }

                public void setProduct_sku(String product_sku) {
                    this.product_sku = product_sku;
                }

                public int getStock_num() {
                    return stock_num;
                }

                public void setStock_num(int stock_num) {
                    this.stock_num = stock_num;
                }

                /**
                 * Returns the Object as assigned; a caller expecting text must check with
                 * instanceof String first.
                 */
                public Object getImg_url() {
                    return img_url;
                }

                public void setImg_url(Object img_url) {
                    this.img_url = img_url;
                }

                public int getProduct_moq() {
                    return product_moq;
                }

                public void setProduct_moq(int product_moq) {
                    this.product_moq = product_moq;
                }

                public String getPrice_sku() {
                    return price_sku;
                }

                public void setPrice_sku(String price_sku) {
                    this.price_sku = price_sku;
                }

                public int getIs_suit() {
                    return is_suit;
                }

                public void setIs_suit(int is_suit) {
                    this.is_suit = is_suit;
                }

                public String getAttr_name() {
                    return attr_name;
                }

                public void setAttr_name(String attr_name) {
                    this.attr_name = attr_name;
                }

                /**
                 * Null until set; the list is returned by reference, so callers sorting or
                 * filtering it change this entry.
                 */
                public List<StairPricesBean> getStair_prices() {
                    return stair_prices;
                }

                public void setStair_prices(List<StairPricesBean> stair_prices) {
                    this.stair_prices = stair_prices;
                }

                /**
                 * One price tier. num and end_num are ints and num_range is a String, and prices
                 * come both as doubles and as preformatted Strings; none is derived from another,
                 * so setting pricespe does not update pricespe_strformat, and nothing compares num
                 * with end_num or with num_range.
                 */
                public static class StairPricesBean {

                    private String sku;

                    private int num;

                    private int end_num;

                    public String getSku() {
                        return sku;
                    }

                    public void setSku(String sku) {
                        this.sku = sku;
                    }

                    public int getNum() {
                        return num;
                    }

                    public void setNum(int num) {
                        this.num = num;
                    }

                    public int getEnd_num() {
                        return end_num;
                    }

                    public void setEnd_num(int end_num) {
                        this.end_num = end_num;
                    }

                    /**
                     * Declared after the accessors above but still plain fields of this class;
                     * their initial values are 0.0 for the doubles and null for the rest.
                     */
                    private double pricespe;
                    private double vip_pricespe;
                    private String pricespe_strformat;
                    private String vip_pricespe_strformat;
                    /**
                     * stockist_price and distributor_price are Object, unlike the double pricespe
                     * fields, so they need a type check before any numeric use.
                     */
                    private Object stockist_price;
                    private Object distributor_price;
                    private String num_range;

                    /**
                     * Returns the stored double; formatting it directly may not match
                     * pricespe_strformat, for example 0.1 + 0.2 prints as 0.30000000000000004.
                     */
                    public double getPricespe() {
                        return pricespe;
                    }

                    public void setPricespe(double pricespe) {
                        this.pricespe = pricespe;
                    }

                    public double getVip_pricespe() {
                        return vip_pricespe;
                    }

                    public void setVip_pricespe(double vip_pricespe) {
                        this.vip_pricespe = vip_pricespe;
                    }

                    public String getPricespe_strformat() {
                        return pricespe_strformat;
                    }

                    public void setPricespe_strformat(String pricespe_strformat) {
                        this.pricespe_strformat = pricespe_strformat;
                    }

                    public String getVip_pricespe_strformat() {
                        return vip_pricespe_strformat;
                    }

                    public void setVip_pricespe_strformat(String vip_pricespe_strformat) {
                        this.vip_pricespe_strformat = vip_pricespe_strformat;
                    }

                    public Object getStockist_price() {
                        return stockist_price;
                    }

                    public void setStockist_price(Object stockist_price) {
                        this.stockist_price = stockist_price;
                    }

                    public Object getDistributor_price() {
                        return distributor_price;
                    }

                    public void setDistributor_price(Object distributor_price) {
                        this.distributor_price = distributor_price;
                    }

                    /**
                     * Returned as stored; nothing builds it from num and end_num.
                     */
                    public String getNum_range() {
                        return num_range;
                    }

                    public void setNum_range(String num_range) {
                        this.num_range = num_range;
                    }
                }
            }
        }

        /**
         * width and height are ints that read 0 when unset, so an aspect ratio must guard against
         * a zero height, and 300 / 200 gives 1 in int division, not 1.5, unless one side is cast
         * to double.
         */
        public static class GalleryImgBean {

            private int width;
            private int height;
            private String img_url;

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            /**
             * Unlike AttrStockListBean.getImg_url, this returns a String, so no cast is needed.
             */
            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }
        }
    }
}
