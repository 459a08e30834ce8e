/*
 * Holds one parsed response for a paged list of shipment records: a status code and message, a
 * result wrapping a list of records, and page counters kept beside the result rather than inside
 * it. Each record carries receiver details, tracking data and its own list of product lines, so a
 * reader walks result, then Data, then Products. Every member is a plain field with a getter and
 * setter. Nothing is computed or checked, and all numbers are boxed, so an absent value stays
 * null.
 */
package com.android.hellolive.order.bean;

import java.util.List;

public class MyOrderShipBean {

    /**
     * Boxed, so it is null when unset. Comparing it with a primitive such as 0 unboxes it and
     * throws on null, so check for null first.
     */
    private Integer code;
    private String message;
    private ResultBean result;
    /**
     * Paging counters sit at the top level of the response, not under result, so they are read and
     * set apart from the record list.
     */
    private PageInfoBean pageInfo;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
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

    public static class ResultBean {
        /**
         * Stays null until set, so callers iterating it must treat null as an empty list of
         * records.
         */
        private List<DataBean> Data;

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * One shipment record: identifiers, receiver name, phone and address, a creation time kept
         * as an unparsed string, and the product lines it covers.
         */
        public static class DataBean {

            private String ID;
            private String OutNO;
            private String TrackingNumber;
            private String Receiver;
            private String Phone;
            private String Address;
            private String CreateTime;
            /**
             * Product lines for this record. It may be null or empty, and nothing ties its size to
             * any count in PageInfoBean.
             */
            private List<ProductsBean> Products;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getOutNO() {
                return OutNO;
            }

            public void setOutNO(String OutNO) {
                this.OutNO = OutNO;
            }

            public String getTrackingNumber() {
                return TrackingNumber;
            }

            public void setTrackingNumber(String TrackingNumber) {
                this.TrackingNumber = TrackingNumber;
            }

            public String getReceiver() {
                return Receiver;
            }

            public void setReceiver(String Receiver) {
                this.Receiver = Receiver;
            }

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String Phone) {
                this.Phone = Phone;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public List<ProductsBean> getProducts() {
                return Products;
            }

            public void setProducts(List<ProductsBean> Products) {
                this.Products = Products;
            }

            /**
             * One product line inside a record, with name, image link, two attribute strings, a
             * price and a buy count.
             */
            public static class ProductsBean {

                private String OutID;
                private String Name;
                /**
                 * Price is a Double and BuyCount an Integer, both null when absent. A line total
                 * such as 2 × 9.5 = 19.0 must be computed by the caller, as the bean multiplies
                 * nothing.
                 */
                private Double Price;
                private Integer BuyCount;
                private String ImgUrl;
                private String Attr;
                private String ProductAttr;

                public String getOutID() {
                    return OutID;
                }

                public void setOutID(String OutID) {
                    this.OutID = OutID;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public Double getPrice() {
                    return Price;
                }

                public void setPrice(Double Price) {
                    this.Price = Price;
                }

                public Integer getBuyCount() {
                    return BuyCount;
                }

                public void setBuyCount(Integer BuyCount) {
                    this.BuyCount = BuyCount;
                }

                public String getImgUrl() {
                    return ImgUrl;
                }

                public void setImgUrl(String ImgUrl) {
                    this.ImgUrl = ImgUrl;
                }

                public String getAttr() {
                    return Attr;
                }

                public void setAttr(String Attr) {
                    this.Attr = Attr;
                }

                public String getProductAttr() {
                    return ProductAttr;
                }

                public void setProductAttr(String ProductAttr) {
                    this.ProductAttr = ProductAttr;
                }
            }
        }
    }

    /**
     * Page counters are stored exactly as given. For example, TotalCount 45 with PageSize 20
     * implies 3 pages, yet TotalPage holds only whatever was set and is never derived from the
     * other two.
     */
    public static class PageInfoBean {
        private Integer PageIndex;

        private Integer PageSize;

        private Integer TotalCount;

        private Integer TotalPage;

        public Integer getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(Integer pageIndex) {
            this.PageIndex = pageIndex;
        }

        public Integer getPageSize() {
            return PageSize;
        }

        public void setPageSize(Integer pageSize) {
            this.PageSize = pageSize;
        }

        public Integer getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(Integer totalCount) {
            this.TotalCount = totalCount;
        }

        public Integer getTotalPage() {
            return TotalPage;
        }

        public void setTotalPage(Integer totalPage) {
            this.TotalPage = totalPage;
        }
    }
}
